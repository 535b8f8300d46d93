/*
 * Registers the Dagger injector for OrderCustomerInfoFragment. It declares a subcomponent for the
 * fragment and binds that subcomponent's factory into the injector map under
 * OrderCustomerInfoFragment.class, so dagger.android can find it and inject the fragment's fields.
 */
package com.jalrito.beedriver.di.builder;

import com.jalrito.beedriver.ui.main.order.fragment.OrderCustomerInfoFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = FragmentBuilderModule_ContributeOrderCustomerInfoFragment.OrderCustomerInfoFragmentSubcomponent.class
)
public abstract class FragmentBuilderModule_ContributeOrderCustomerInfoFragment {
  /**
   * Private constructor; the class only holds module declarations.
   */
  private FragmentBuilderModule_ContributeOrderCustomerInfoFragment() {}

  @Binds
  @IntoMap
  @ClassKey(OrderCustomerInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OrderCustomerInfoFragmentSubcomponent.Factory builder);

  /**
   * No modules are listed, so every dependency comes from the parent activity subcomponent.
   */
  @Subcomponent
  public interface OrderCustomerInfoFragmentSubcomponent extends AndroidInjector<OrderCustomerInfoFragment> {
    /**
     * The factory creates the subcomponent for one fragment instance, which then injects that
     * instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OrderCustomerInfoFragment> {}
  }
}
