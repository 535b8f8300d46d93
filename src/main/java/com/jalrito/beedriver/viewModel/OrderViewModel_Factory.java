/*
 * Builds an OrderViewModel for Dagger. get asks the stored provider for an OrderRepository on
 * every call and hands it to newInstance, so each get returns a new view model. The static create
 * and newInstance let callers build the factory or the view model directly.
 */
package com.jalrito.beedriver.viewModel;

import com.jalrito.beedriver.data.network.repository.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderViewModel_Factory implements Factory<OrderViewModel> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  public OrderViewModel_Factory(Provider<OrderRepository> orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public OrderViewModel get() {
    return newInstance(orderRepositoryProvider.get());
  }

  public static OrderViewModel_Factory create(Provider<OrderRepository> orderRepositoryProvider) {
    return new OrderViewModel_Factory(orderRepositoryProvider);
  }

  public static OrderViewModel newInstance(OrderRepository orderRepository) {
    return new OrderViewModel(orderRepository);
  }
}
