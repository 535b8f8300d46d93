/*
 * Registers the Dagger injector for OrderFragment. A subcomponent is declared for the fragment,
 * and its factory is bound into the injector map under OrderFragment.class, for lookup when the
 * fragment is injected.
 */
package com.jalrito.beedriver.di.builder;

import com.jalrito.beedriver.ui.main.order.fragment.OrderFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = FragmentBuilderModule_ContributeOrderFragment.OrderFragmentSubcomponent.class
)
public abstract class FragmentBuilderModule_ContributeOrderFragment {
  /**
   * Private constructor; the class only holds module declarations.
   */
  private FragmentBuilderModule_ContributeOrderFragment() {}

  @Binds
  @IntoMap
  @ClassKey(OrderFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OrderFragmentSubcomponent.Factory builder);

  /**
   * Having no modules, the subcomponent relies on its parent activity subcomponent for every
   * dependency.
   */
  @Subcomponent
  public interface OrderFragmentSubcomponent extends AndroidInjector<OrderFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OrderFragment> {}
  }
}
