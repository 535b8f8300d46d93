package com.jalrito.beedriver.ui.base;

import android.app.Application;
import android.app.Service;
import android.content.Context;

import com.jalrito.beedriver.di.components.DaggerAppComponent;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

/**
 * Builds the Dagger component when the process starts and hands its injectors to the activities
 * and services that ask the application for injection.
 */
public class BeeDriverApp extends Application implements HasAndroidInjector {

    /**
     * Holds the application context, not an activity, so keeping it in a static field ties up no
     * screen.
     */
    private static Context appContext;

    @Inject
    DispatchingAndroidInjector<Object> activityDispatchingInjector;

    @Inject
    DispatchingAndroidInjector<Service> dispatchingServiceInjector;

    /**
     * The application context, set in onCreate; null before the application has been created.
     */
    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the component is built, so code run during injection can already call
        // getAppContext().
        appContext = getApplicationContext();
        // inject(this) fills both injector fields. androidInjector() returns null until this has
        // run.
        DaggerAppComponent.builder()
                .application(this)
                .build()
                .inject(this);
    }

    /**
     * AndroidInjection asks this for activities and LocationService alike; the injector's map
     * holds the five activities and the service.
     */
    @Override
    public AndroidInjector<Object> androidInjector() {
        return activityDispatchingInjector;
    }
}
