/*
 * Adds LocationService to the class-keyed map of AndroidInjector factories, so the service can be
 * injected by class lookup through a subcomponent that sees the parent component's bindings.
 */
package com.jalrito.beedriver.di.builder;

import com.jalrito.beedriver.service.LocationService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * {@link dagger.android.AndroidInjector} for {@link LocationService}.
 */
@Module(subcomponents = ServiceBuilderModule_ContributeLocationService.LocationServiceSubcomponent.class)
public abstract class ServiceBuilderModule_ContributeLocationService {

  private ServiceBuilderModule_ContributeLocationService() {}

  /**
   * Keyed by LocationService's class; a duplicate key would fail the map binding.
   */
  @Binds
  @IntoMap
  @ClassKey(LocationService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LocationServiceSubcomponent.Factory builder);

  /**
   * Its inject method fills the service's injected fields; the nested factory creates it per
   * service instance.
   */
  @Subcomponent
  public interface LocationServiceSubcomponent extends AndroidInjector<LocationService> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<LocationService> {}
  }
}
