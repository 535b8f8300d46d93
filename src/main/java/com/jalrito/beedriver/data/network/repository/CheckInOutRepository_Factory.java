/*
 * Dagger factory for CheckInOutRepository; it can call the package-private constructor because it
 * sits in the same package.
 */
package com.jalrito.beedriver.data.network.repository;

import com.jalrito.beedriver.data.network.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckInOutRepository_Factory implements Factory<CheckInOutRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public CheckInOutRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public CheckInOutRepository get() {
    // A new repository is built on every get, with a fresh ApiService lookup from the provider.
    return newInstance(apiServiceProvider.get());
  }

  public static CheckInOutRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new CheckInOutRepository_Factory(apiServiceProvider);
  }

  public static CheckInOutRepository newInstance(ApiService apiService) {
    return new CheckInOutRepository(apiService);
  }
}
