/*
 * Supplies AcceptedOrderDao by handing the AppDatabase from its provider to AppModule's provides
 * method. The constructor or create() wires the module and provider once, and get() resolves the
 * database and the DAO anew on each call.
 */
package com.jalrito.beedriver.di.module;

import com.jalrito.beedriver.data.local.db.AppDatabase;
import com.jalrito.beedriver.data.local.db.dao.AcceptedOrderDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAcceptedOrderDaoFactory implements Factory<AcceptedOrderDao> {
  private final AppModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public AppModule_ProvideAcceptedOrderDaoFactory(AppModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public AcceptedOrderDao get() {
    // Fetches the database through the provider on every call, so any sharing of the database
    // comes from that provider, not from this class.
    return provideAcceptedOrderDao(module, appDatabaseProvider.get());
  }

  public static AppModule_ProvideAcceptedOrderDaoFactory create(AppModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new AppModule_ProvideAcceptedOrderDaoFactory(module, appDatabaseProvider);
  }

  public static AcceptedOrderDao provideAcceptedOrderDao(AppModule instance,
      AppDatabase appDatabase) {
    // Throws NullPointerException with this message if the module returns null, since the provides
    // method is not marked nullable.
    return Preconditions.checkNotNull(instance.provideAcceptedOrderDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
