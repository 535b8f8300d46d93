/*
 * Builds DriverStatementViewModel instances for dependency injection. get takes an OrderRepository
 * from the provider and passes it to newInstance, so each call creates a new view model.
 */
package com.jalrito.beedriver.viewModel;

import com.jalrito.beedriver.data.network.repository.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DriverStatementViewModel_Factory implements Factory<DriverStatementViewModel> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  public DriverStatementViewModel_Factory(Provider<OrderRepository> orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public DriverStatementViewModel get() {
    return newInstance(orderRepositoryProvider.get());
  }

  public static DriverStatementViewModel_Factory create(
      Provider<OrderRepository> orderRepositoryProvider) {
    return new DriverStatementViewModel_Factory(orderRepositoryProvider);
  }

  /**
   * Constructs the view model straight from a ready repository, without going through a provider.
   */
  public static DriverStatementViewModel newInstance(OrderRepository orderRepository) {
    return new DriverStatementViewModel(orderRepository);
  }
}
