/*
 * Produces SignInViewModel objects for Dagger. get pulls an AuthRepository from the stored
 * provider each time and returns a new view model built by newInstance. create and newInstance are
 * static entry points that skip the provider or the factory instance.
 */
package com.jalrito.beedriver.viewModel;

import com.jalrito.beedriver.data.network.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInViewModel_Factory implements Factory<SignInViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public SignInViewModel_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public SignInViewModel get() {
    return newInstance(authRepositoryProvider.get());
  }

  public static SignInViewModel_Factory create(Provider<AuthRepository> authRepositoryProvider) {
    return new SignInViewModel_Factory(authRepositoryProvider);
  }

  public static SignInViewModel newInstance(AuthRepository authRepository) {
    return new SignInViewModel(authRepository);
  }
}
