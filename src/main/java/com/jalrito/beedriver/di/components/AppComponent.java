/*
 * Root singleton-scoped graph that combines the app module, dagger.android injection support and
 * the activity and service injector maps, then injects BeeDriverApp.
 */
package com.jalrito.beedriver.di.components;

import android.app.Application;

import com.jalrito.beedriver.di.builder.ActivityBuilderModule;
import com.jalrito.beedriver.di.builder.ServiceBuilderModule;
import com.jalrito.beedriver.di.module.AppModule;
import com.jalrito.beedriver.ui.base.BeeDriverApp;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        AppModule.class,
        AndroidInjectionModule.class,
        ActivityBuilderModule.class,
        ServiceBuilderModule.class})
public interface AppComponent {

    void inject(BeeDriverApp app);

    @Component.Builder
    interface Builder {

        /**
         * Binds the Application given at build time so providers such as the database factory can
         * request it; it must be set before build().
         */
        @BindsInstance
        Builder application(Application application);

        AppComponent build();
    }
}
