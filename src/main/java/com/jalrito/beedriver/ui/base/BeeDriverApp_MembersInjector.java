/*
 * Fills the two @Inject fields of BeeDriverApp from providers handed in at construction.
 * injectMembers asks each provider for a value once per call and writes the result straight into
 * the package-private fields, which is why this injector sits in BeeDriverApp's own package. The
 * fields stay unset until something calls injectMembers.
 */
package com.jalrito.beedriver.ui.base;

import android.app.Service;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BeeDriverApp_MembersInjector implements MembersInjector<BeeDriverApp> {
  private final Provider<DispatchingAndroidInjector<Object>> activityDispatchingInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Service>> dispatchingServiceInjectorProvider;

  /**
   * Only the providers are stored here; no get() runs until injectMembers, so building this
   * injector resolves nothing.
   */
  public BeeDriverApp_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> activityDispatchingInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> dispatchingServiceInjectorProvider) {
    this.activityDispatchingInjectorProvider = activityDispatchingInjectorProvider;
    this.dispatchingServiceInjectorProvider = dispatchingServiceInjectorProvider;
  }

  public static MembersInjector<BeeDriverApp> create(
      Provider<DispatchingAndroidInjector<Object>> activityDispatchingInjectorProvider,
      Provider<DispatchingAndroidInjector<Service>> dispatchingServiceInjectorProvider) {
    return new BeeDriverApp_MembersInjector(activityDispatchingInjectorProvider, dispatchingServiceInjectorProvider);
  }

  @Override
  public void injectMembers(BeeDriverApp instance) {
    // Each call gets a fresh value from each provider, so a second injection of the same instance
    // may write new injector objects over the old ones.
    injectActivityDispatchingInjector(instance, activityDispatchingInjectorProvider.get());
    injectDispatchingServiceInjector(instance, dispatchingServiceInjectorProvider.get());
  }

  public static void injectActivityDispatchingInjector(BeeDriverApp instance,
      DispatchingAndroidInjector<Object> activityDispatchingInjector) {
    instance.activityDispatchingInjector = activityDispatchingInjector;
  }

  public static void injectDispatchingServiceInjector(BeeDriverApp instance,
      DispatchingAndroidInjector<Service> dispatchingServiceInjector) {
    instance.dispatchingServiceInjector = dispatchingServiceInjector;
  }
}
