/*
 * Dagger members injector for DeliveredOrderFragment. It holds two providers, and each
 * injectMembers call takes one value from each and sets it on the fragment through the superclass
 * injectors.
 */
package com.jalrito.beedriver.ui.main.order.fragment;

import androidx.lifecycle.ViewModelProvider;

import com.jalrito.beedriver.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class DeliveredOrderFragment_MembersInjector implements MembersInjector<DeliveredOrderFragment> {
  /**
   * Supplies the dispatching Android injector; get is called once on every injection.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DeliveredOrderFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static factory that does the same as the constructor, so callers can get the injector through
   * its MembersInjector interface.
   */
  public static MembersInjector<DeliveredOrderFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DeliveredOrderFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * The Android injector is set before the view model factory, and the base fragment needs that
   * factory to create its OrderViewModel.
   */
  @Override
  public void injectMembers(DeliveredOrderFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
