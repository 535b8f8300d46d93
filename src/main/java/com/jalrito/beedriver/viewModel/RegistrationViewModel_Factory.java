/*
 * Supplies RegistrationViewModel instances to Dagger. Each get call fetches an AuthRepository from
 * the held provider and constructs a fresh view model through newInstance. create wraps a provider
 * in a new factory, and newInstance builds a view model from a repository already in hand.
 */
package com.jalrito.beedriver.viewModel;

import com.jalrito.beedriver.data.network.repository.AuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationViewModel_Factory implements Factory<RegistrationViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  public RegistrationViewModel_Factory(Provider<AuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public RegistrationViewModel get() {
    return newInstance(authRepositoryProvider.get());
  }

  public static RegistrationViewModel_Factory create(
      Provider<AuthRepository> authRepositoryProvider) {
    return new RegistrationViewModel_Factory(authRepositoryProvider);
  }

  public static RegistrationViewModel newInstance(AuthRepository authRepository) {
    return new RegistrationViewModel(authRepository);
  }
}
