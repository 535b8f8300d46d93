/*
 * Injects a DrawerSharedActivity from the Dagger graph. It sets the Object-typed Android injector
 * on the DaggerAppCompatActivity layer, then the Fragment-typed injector on the BaseActivity
 * layer. The providers are only held until injectMembers asks them for values.
 */
package com.jalrito.beedriver.ui.main.drawerMenu;

import androidx.fragment.app.Fragment;

import com.jalrito.beedriver.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class DrawerSharedActivity_MembersInjector implements MembersInjector<DrawerSharedActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Provider of the injector typed for support Fragments, kept apart from the Object-typed one
   * above.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentAndroidInjectorProvider;

  public DrawerSharedActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentAndroidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.fragmentAndroidInjectorProvider = fragmentAndroidInjectorProvider;
  }

  /**
   * Static factory equivalent to calling the constructor.
   */
  public static MembersInjector<DrawerSharedActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentAndroidInjectorProvider) {
    return new DrawerSharedActivity_MembersInjector(androidInjectorProvider, fragmentAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(DrawerSharedActivity instance) {
    // Each injectMembers call asks both providers once, so sharing across activities depends on
    // how the providers are bound. The base Dagger layer is filled before BaseActivity's field.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseActivity_MembersInjector.injectFragmentAndroidInjector(instance, fragmentAndroidInjectorProvider.get());
  }
}
