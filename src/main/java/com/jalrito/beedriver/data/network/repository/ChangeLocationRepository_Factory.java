/*
 * Dagger factory that builds ChangeLocationRepository from a Provider of ApiService.
 */
package com.jalrito.beedriver.data.network.repository;

import com.jalrito.beedriver.data.network.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeLocationRepository_Factory implements Factory<ChangeLocationRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public ChangeLocationRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public ChangeLocationRepository get() {
    // Each get asks the provider for an ApiService and returns a new repository; nothing is cached
    // here, so any scoping comes from the caller.
    return newInstance(apiServiceProvider.get());
  }

  public static ChangeLocationRepository_Factory create(
      Provider<ApiService> apiServiceProvider) {
    return new ChangeLocationRepository_Factory(apiServiceProvider);
  }

  public static ChangeLocationRepository newInstance(ApiService apiService) {
    return new ChangeLocationRepository(apiService);
  }
}
