/*
 * Registers the Dagger injector for DownloadMapsFragment. The factory of its subcomponent is bound
 * into the map keyed by DownloadMapsFragment.class, which dagger.android reads to build an
 * injector for each fragment instance.
 */
package com.jalrito.beedriver.di.builder;

import com.jalrito.beedriver.ui.main.drawerMenu.DownloadMapsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = FragmentBuilderModule_ContributeDownloadMapsFragment.DownloadMapsFragmentSubcomponent.class
)
public abstract class FragmentBuilderModule_ContributeDownloadMapsFragment {
  /**
   * Private constructor; the class only holds module declarations.
   */
  private FragmentBuilderModule_ContributeDownloadMapsFragment() {}

  /**
   * Declares the map entry only; a second binding under the same class key would be a
   * duplicate-key error.
   */
  @Binds
  @IntoMap
  @ClassKey(DownloadMapsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DownloadMapsFragmentSubcomponent.Factory builder);

  /**
   * With no modules of its own, the subcomponent sees only bindings from its parent activity
   * subcomponent.
   */
  @Subcomponent
  public interface DownloadMapsFragmentSubcomponent extends AndroidInjector<DownloadMapsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DownloadMapsFragment> {}
  }
}
