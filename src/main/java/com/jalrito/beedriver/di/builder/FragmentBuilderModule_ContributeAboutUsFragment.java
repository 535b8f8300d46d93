/*
 * Registers the Dagger injector for AboutUsFragment. It binds the subcomponent's factory into the
 * map keyed by AboutUsFragment.class, where dagger.android finds it when the fragment requests
 * injection.
 */
package com.jalrito.beedriver.di.builder;

import com.jalrito.beedriver.ui.main.drawerMenu.AboutUsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = FragmentBuilderModule_ContributeAboutUsFragment.AboutUsFragmentSubcomponent.class
)
public abstract class FragmentBuilderModule_ContributeAboutUsFragment {
  /**
   * Private constructor; the class only holds module declarations.
   */
  private FragmentBuilderModule_ContributeAboutUsFragment() {}

  /**
   * Declares the map entry; the abstract method is never called.
   */
  @Binds
  @IntoMap
  @ClassKey(AboutUsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AboutUsFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent lists no modules, so it injects only from bindings visible in its parent
   * activity subcomponent.
   */
  @Subcomponent
  public interface AboutUsFragmentSubcomponent extends AndroidInjector<AboutUsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AboutUsFragment> {}
  }
}
