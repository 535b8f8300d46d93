package com.jalrito.beedriver.di.builder;

import com.jalrito.beedriver.ui.main.auth.SignInActivity;
import com.jalrito.beedriver.ui.main.auth.SplashActivity;
import com.jalrito.beedriver.ui.main.drawerMenu.DrawerSharedActivity;
import com.jalrito.beedriver.ui.main.order.activity.MainActivity;
import com.jalrito.beedriver.ui.main.order.activity.RouteActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * contains all Activity needed in DI
 * notes that this class must be an abstract class and all internal methods must be also declared  abstract
 */
@Module
public abstract class ActivityBuilderModule {

     /**
      * Each activity gets its own injector subcomponent that installs FragmentBuilderModule, so
      * fragments hosted in it can be injected. An activity with no entry here cannot be injected
      * through dagger.android.
      */
     @ContributesAndroidInjector(modules = FragmentBuilderModule.class)
     abstract SignInActivity signInActivity();

    @ContributesAndroidInjector(modules = FragmentBuilderModule.class)
    abstract SplashActivity splashActivity();

    @ContributesAndroidInjector(modules = FragmentBuilderModule.class)
    abstract MainActivity mainActivity();

    @ContributesAndroidInjector(modules = FragmentBuilderModule.class)
    abstract DrawerSharedActivity drawerSharedActivity();

    @ContributesAndroidInjector(modules = FragmentBuilderModule.class)
    abstract RouteActivity routeActivity();

}
