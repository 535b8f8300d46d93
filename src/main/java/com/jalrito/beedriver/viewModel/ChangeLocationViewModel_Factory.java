/*
 * Builds ChangeLocationViewModel instances for dependency injection. get asks the provider for a
 * repository and passes it to newInstance, so each get yields a new view model, while the provider
 * decides whether the repository is shared.
 */
package com.jalrito.beedriver.viewModel;

import com.jalrito.beedriver.data.network.repository.ChangeLocationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangeLocationViewModel_Factory implements Factory<ChangeLocationViewModel> {
  private final Provider<ChangeLocationRepository> changeLocationRepositoryProvider;

  public ChangeLocationViewModel_Factory(
      Provider<ChangeLocationRepository> changeLocationRepositoryProvider) {
    this.changeLocationRepositoryProvider = changeLocationRepositoryProvider;
  }

  @Override
  public ChangeLocationViewModel get() {
    return newInstance(changeLocationRepositoryProvider.get());
  }

  public static ChangeLocationViewModel_Factory create(
      Provider<ChangeLocationRepository> changeLocationRepositoryProvider) {
    return new ChangeLocationViewModel_Factory(changeLocationRepositoryProvider);
  }

  /**
   * Constructs the view model straight from a ready repository, without going through a provider.
   */
  public static ChangeLocationViewModel newInstance(ChangeLocationRepository changeLocationRepository) {
    return new ChangeLocationViewModel(changeLocationRepository);
  }
}
