/*
 * Builds OrderRepository for Dagger: get pulls an ApiService and an AcceptedOrderDao from the two
 * providers on each call and hands them to the package-private constructor through newInstance.
 */
package com.jalrito.beedriver.data.network.repository;

import com.jalrito.beedriver.data.local.db.dao.AcceptedOrderDao;
import com.jalrito.beedriver.data.network.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderRepository_Factory implements Factory<OrderRepository> {
  /**
   * Providers are held instead of instances, so both dependencies are resolved at each get.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<AcceptedOrderDao> acceptedOrderDaoProvider;

  public OrderRepository_Factory(
      Provider<ApiService> apiServiceProvider,
      Provider<AcceptedOrderDao> acceptedOrderDaoProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.acceptedOrderDaoProvider = acceptedOrderDaoProvider;
  }

  @Override
  public OrderRepository get() {
    return newInstance(apiServiceProvider.get(), acceptedOrderDaoProvider.get());
  }

  public static OrderRepository_Factory create(
      Provider<ApiService> apiServiceProvider,
      Provider<AcceptedOrderDao> acceptedOrderDaoProvider) {
    return new OrderRepository_Factory(apiServiceProvider, acceptedOrderDaoProvider);
  }

  /**
   * Lets code that already holds both dependencies build the repository without going through
   * providers.
   */
  public static OrderRepository newInstance(
      ApiService apiService,
      AcceptedOrderDao acceptedOrderDao) {
    return new OrderRepository(apiService, acceptedOrderDao);
  }
}
