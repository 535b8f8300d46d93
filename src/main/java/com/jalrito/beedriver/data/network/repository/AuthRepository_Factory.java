/*
 * Dagger factory that builds an AuthRepository from the ApiService its provider supplies; every
 * get() asks the provider again and constructs a new repository, with no caching here.
 */
package com.jalrito.beedriver.data.network.repository;

import com.jalrito.beedriver.data.network.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepository_Factory implements Factory<AuthRepository> {
  private final Provider<ApiService> apiServiceProvider;

  public AuthRepository_Factory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public AuthRepository get() {
    return newInstance(apiServiceProvider.get());
  }

  /**
   * Callers can build the factory with create or a repository directly with newInstance.
   */
  public static AuthRepository_Factory create(Provider<ApiService> apiServiceProvider) {
    return new AuthRepository_Factory(apiServiceProvider);
  }

  /**
   * Reaches the package-private constructor because this factory sits in the same package.
   */
  public static AuthRepository newInstance(ApiService apiService) {
    return new AuthRepository(apiService);
  }
}
