/*
 * Fills the injected members of an OrderCustomerInfoFragment from three providers. Each
 * injectMembers call asks every provider for a value and writes them in order: the Android
 * injector through the Dagger fragment helper, the view-model factory through the base-fragment
 * helper, and the order repository directly.
 */
package com.jalrito.beedriver.ui.main.order.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.jalrito.beedriver.data.network.repository.OrderRepository;
import com.jalrito.beedriver.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class OrderCustomerInfoFragment_MembersInjector
        implements MembersInjector<OrderCustomerInfoFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    private final Provider<OrderRepository> orderRepositoryProvider;

    public OrderCustomerInfoFragment_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<OrderRepository> orderRepositoryProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.orderRepositoryProvider = orderRepositoryProvider;
    }

    /**
     * Static factory equivalent to the constructor, keeping the same three providers.
     */
    public static MembersInjector<OrderCustomerInfoFragment> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
            Provider<OrderRepository> orderRepositoryProvider) {
        return new OrderCustomerInfoFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, orderRepositoryProvider);
    }

    @Override
    public void injectMembers(OrderCustomerInfoFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectOrderRepository(instance, orderRepositoryProvider.get());
    }

    /**
     * Writes the field directly, which works because orderRepository is package-private and this
     * class is in the same package.
     */
    public static void injectOrderRepository(
            OrderCustomerInfoFragment instance, OrderRepository orderRepository) {
        instance.orderRepository = orderRepository;
    }
}
