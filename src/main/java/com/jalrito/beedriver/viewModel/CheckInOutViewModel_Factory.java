/*
 * Builds CheckInOutViewModel instances for dependency injection. get takes a repository from the
 * provider and hands it to newInstance, so every get call creates a separate view model.
 */
package com.jalrito.beedriver.viewModel;

import com.jalrito.beedriver.data.network.repository.CheckInOutRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckInOutViewModel_Factory implements Factory<CheckInOutViewModel> {
  private final Provider<CheckInOutRepository> checkInOutRepositoryProvider;

  public CheckInOutViewModel_Factory(
      Provider<CheckInOutRepository> checkInOutRepositoryProvider) {
    this.checkInOutRepositoryProvider = checkInOutRepositoryProvider;
  }

  @Override
  public CheckInOutViewModel get() {
    return newInstance(checkInOutRepositoryProvider.get());
  }

  public static CheckInOutViewModel_Factory create(
      Provider<CheckInOutRepository> checkInOutRepositoryProvider) {
    return new CheckInOutViewModel_Factory(checkInOutRepositoryProvider);
  }

  /**
   * Constructs the view model straight from a ready repository, without going through a provider.
   */
  public static CheckInOutViewModel newInstance(CheckInOutRepository checkInOutRepository) {
    return new CheckInOutViewModel(checkInOutRepository);
  }
}
