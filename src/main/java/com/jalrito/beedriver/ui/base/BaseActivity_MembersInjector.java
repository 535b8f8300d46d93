/*
 * Injects the two Dagger fields of a BaseActivity. injectMembers first fills the
 * DaggerAppCompatActivity injector through that class's own injector, then assigns
 * fragmentAndroidInjector, taking one value from each provider per call. The static create factory
 * and injectFragmentAndroidInjector are public, so the same steps can be applied to any
 * BaseActivity instance.
 */
package com.jalrito.beedriver.ui.base;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>>
      fragmentAndroidInjectorProvider;

  public BaseActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentAndroidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.fragmentAndroidInjectorProvider = fragmentAndroidInjectorProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentAndroidInjectorProvider) {
    return new BaseActivity_MembersInjector(
        androidInjectorProvider, fragmentAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // The superclass field is set first, then the field declared in BaseActivity.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectFragmentAndroidInjector(instance, fragmentAndroidInjectorProvider.get());
  }

  public static void injectFragmentAndroidInjector(
      BaseActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentAndroidInjector) {
    // A direct field write, which works because the field is package-private in this same package.
    instance.fragmentAndroidInjector = fragmentAndroidInjector;
  }
}
