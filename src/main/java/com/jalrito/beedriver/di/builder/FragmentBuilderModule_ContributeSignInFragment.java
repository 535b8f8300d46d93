/*
 * Adds SignInFragment to the class-keyed AndroidInjector factory map, pairing the class with a
 * subcomponent factory that builds an injector for each fragment instance.
 */
package com.jalrito.beedriver.di.builder;

import com.jalrito.beedriver.ui.main.auth.SignInFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * {@link dagger.android.AndroidInjector} for {@link SignInFragment}.
 */
@Module(subcomponents = FragmentBuilderModule_ContributeSignInFragment.SignInFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ContributeSignInFragment {

  private FragmentBuilderModule_ContributeSignInFragment() {}

  /**
   * Binds the subcomponent factory as the map value under SignInFragment's class; that key must be
   * unique across the map.
   */
  @Binds
  @IntoMap
  @ClassKey(SignInFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SignInFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SignInFragmentSubcomponent extends AndroidInjector<SignInFragment> {
    /**
     * Creates the subcomponent for a given SignInFragment.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SignInFragment> {}
  }
}
