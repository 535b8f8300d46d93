/*
 * Registers the Dagger injector for OrderDetailsFragment. Its subcomponent's factory is bound into
 * the map keyed by OrderDetailsFragment.class, where dagger.android looks it up when the fragment
 * requests injection.
 */
package com.jalrito.beedriver.di.builder;

import com.jalrito.beedriver.ui.main.order.fragment.OrderDetailsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = FragmentBuilderModule_ContributeOrderDetailsFragment.OrderDetailsFragmentSubcomponent.class
)
public abstract class FragmentBuilderModule_ContributeOrderDetailsFragment {
  /**
   * Private constructor; the class only holds module declarations.
   */
  private FragmentBuilderModule_ContributeOrderDetailsFragment() {}

  /**
   * Declares the map entry; the method has no body and is never called.
   */
  @Binds
  @IntoMap
  @ClassKey(OrderDetailsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OrderDetailsFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent installs no modules, so it injects only from bindings its parent exposes.
   */
  @Subcomponent
  public interface OrderDetailsFragmentSubcomponent extends AndroidInjector<OrderDetailsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OrderDetailsFragment> {}
  }
}
