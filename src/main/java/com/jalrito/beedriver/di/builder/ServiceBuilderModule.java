/*
 * Declares that LocationService gets members injection, standing for its subcomponent and injector
 * map entry.
 */
package com.jalrito.beedriver.di.builder;

import com.jalrito.beedriver.service.LocationService;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class ServiceBuilderModule {

    @ContributesAndroidInjector
    abstract LocationService contributeLocationService();
}
