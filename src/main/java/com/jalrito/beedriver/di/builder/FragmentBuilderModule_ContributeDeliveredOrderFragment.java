/*
 * Registers the Dagger injector for DeliveredOrderFragment. A subcomponent is declared for the
 * fragment, and its factory is bound into the injector map under DeliveredOrderFragment.class, so
 * the fragment can be injected inside any activity that installs FragmentBuilderModule.
 */
package com.jalrito.beedriver.di.builder;

import com.jalrito.beedriver.ui.main.order.fragment.DeliveredOrderFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = FragmentBuilderModule_ContributeDeliveredOrderFragment.DeliveredOrderFragmentSubcomponent.class
)
public abstract class FragmentBuilderModule_ContributeDeliveredOrderFragment {
  /**
   * Private constructor; the class only holds module declarations.
   */
  private FragmentBuilderModule_ContributeDeliveredOrderFragment() {}

  @Binds
  @IntoMap
  @ClassKey(DeliveredOrderFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeliveredOrderFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent has no modules and draws every dependency from its parent.
   */
  @Subcomponent
  public interface DeliveredOrderFragmentSubcomponent extends AndroidInjector<DeliveredOrderFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeliveredOrderFragment> {}
  }
}
