/*
 * Fills the two injected repository fields of LocationService from Dagger providers. injectMembers
 * takes one instance from each provider per call and assigns it straight to the package-private
 * fields, which is why those fields are not private in the service.
 */
package com.jalrito.beedriver.service;

import com.jalrito.beedriver.data.network.repository.ChangeLocationRepository;
import com.jalrito.beedriver.data.network.repository.OrderRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationService_MembersInjector implements MembersInjector<LocationService> {
  private final Provider<ChangeLocationRepository> changeLocationRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public LocationService_MembersInjector(
      Provider<ChangeLocationRepository> changeLocationRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.changeLocationRepositoryProvider = changeLocationRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  /**
   * Static factory that is equivalent to the constructor.
   */
  public static MembersInjector<LocationService> create(
      Provider<ChangeLocationRepository> changeLocationRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new LocationService_MembersInjector(changeLocationRepositoryProvider, orderRepositoryProvider);}

  @Override
  public void injectMembers(LocationService instance) {
    injectChangeLocationRepository(instance, changeLocationRepositoryProvider.get());
    injectOrderRepository(instance, orderRepositoryProvider.get());
  }

  /**
   * Also callable on its own to set a single field, for example with a substitute repository.
   */
  public static void injectChangeLocationRepository(LocationService instance,
      ChangeLocationRepository changeLocationRepository) {
    instance.changeLocationRepository = changeLocationRepository;
  }

  public static void injectOrderRepository(LocationService instance,
      OrderRepository orderRepository) {
    instance.orderRepository = orderRepository;
  }
}
