/*
 * Dagger member injector for the send-bill fragment. On each injectMembers call it takes one value
 * from each provider and hands it to the base classes' static inject helpers: the Android injector
 * for the Dagger fragment and the view model factory for the base fragment.
 */
package com.jalrito.beedriver.ui.main.order.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.jalrito.beedriver.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class OrderSendBillFragment_MembersInjector implements MembersInjector<OrderSendBillFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public OrderSendBillFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static factory that matches the constructor; it only stores the two providers, and nothing is
   * fetched from them until injectMembers runs.
   */
  public static MembersInjector<OrderSendBillFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new OrderSendBillFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OrderSendBillFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
