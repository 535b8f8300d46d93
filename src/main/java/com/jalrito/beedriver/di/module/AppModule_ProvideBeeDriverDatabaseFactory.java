/*
 * Supplies AppDatabase by passing the Application from its provider to AppModule's provides
 * method. The module and provider are fixed at construction, and get() asks the module again on
 * each call, keeping no database of its own.
 */
package com.jalrito.beedriver.di.module;

import android.app.Application;

import com.jalrito.beedriver.data.local.db.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideBeeDriverDatabaseFactory implements Factory<AppDatabase> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideBeeDriverDatabaseFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppDatabase get() {
    // No caching here: each get() calls the module again, so a single shared database depends on
    // how this factory is held.
    return provideBeeDriverDatabase(module, applicationProvider.get());
  }

  public static AppModule_ProvideBeeDriverDatabaseFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideBeeDriverDatabaseFactory(module, applicationProvider);
  }

  public static AppDatabase provideBeeDriverDatabase(AppModule instance, Application application) {
    // A null database from the module ends in a NullPointerException rather than being handed to
    // the DAO factories.
    return Preconditions.checkNotNull(instance.provideBeeDriverDatabase(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
