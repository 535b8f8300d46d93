/*
 * Supplies LocationLogDao by passing the AppDatabase from its provider to AppModule's provides
 * method. Construction or create() stores the module and provider, and get() resolves the database
 * and asks the module for the DAO each time it is called.
 */
package com.jalrito.beedriver.di.module;

import com.jalrito.beedriver.data.local.db.AppDatabase;
import com.jalrito.beedriver.data.local.db.dao.LocationLogDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideLocationLogDaoFactory implements Factory<LocationLogDao> {
  private final AppModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public AppModule_ProvideLocationLogDaoFactory(AppModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public LocationLogDao get() {
    // The database is fetched through the provider per call, so this class decides nothing about
    // database reuse.
    return provideLocationLogDao(module, appDatabaseProvider.get());
  }

  public static AppModule_ProvideLocationLogDaoFactory create(AppModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new AppModule_ProvideLocationLogDaoFactory(module, appDatabaseProvider);
  }

  public static LocationLogDao provideLocationLogDao(AppModule instance, AppDatabase appDatabase) {
    // Fails with a NullPointerException if the module returns null, because the provides method is
    // not nullable.
    return Preconditions.checkNotNull(instance.provideLocationLogDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
