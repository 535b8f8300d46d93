/*
 * Makes RegistrationFragment injectable through dagger.android by adding its subcomponent factory
 * to the class-keyed map of AndroidInjector factories, which the parent component consults when
 * the fragment asks to be injected.
 */
package com.jalrito.beedriver.di.builder;

import com.jalrito.beedriver.ui.main.auth.RegistrationFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * {@link dagger.android.AndroidInjector} for {@link RegistrationFragment}.
 */
@Module(subcomponents = FragmentBuilderModule_ContributeRegistrationFragment.RegistrationFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ContributeRegistrationFragment {

  private FragmentBuilderModule_ContributeRegistrationFragment() {}

  /**
   * Map entry keyed by RegistrationFragment's class; each class may appear only once in this map.
   */
  @Binds
  @IntoMap
  @ClassKey(RegistrationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegistrationFragmentSubcomponent.Factory builder);

  /**
   * Subcomponent whose inject method supplies the fragment's fields from parent bindings.
   */
  @Subcomponent
  public interface RegistrationFragmentSubcomponent extends AndroidInjector<RegistrationFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<RegistrationFragment> {}
  }
}
