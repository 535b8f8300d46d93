/*
 * Supplies a DownloadMapsFragment with its Dagger dependencies: the Android injector on the
 * DaggerFragment layer and the ViewModel factory on the BaseFragment layer. The ViewModel factory
 * is injected even though this fragment's getViewModel returns null.
 */
package com.jalrito.beedriver.ui.main.drawerMenu;

import androidx.lifecycle.ViewModelProvider;

import com.jalrito.beedriver.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class DownloadMapsFragment_MembersInjector implements MembersInjector<DownloadMapsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public DownloadMapsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static factory that builds the same injector as the constructor.
   */
  public static MembersInjector<DownloadMapsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DownloadMapsFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DownloadMapsFragment instance) {
    // Both providers are asked once per call, and the DaggerFragment field is filled before the
    // BaseFragment one.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
