/*
 * Puts an injector factory for OrderSendBillFragment into Dagger's class-keyed map of
 * AndroidInjector factories, so dagger.android can look up the fragment's class and fill its
 * injected fields.
 */
package com.jalrito.beedriver.di.builder;

import com.jalrito.beedriver.ui.main.order.fragment.OrderSendBillFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * {@link dagger.android.AndroidInjector} for {@link OrderSendBillFragment}.
 */
@Module(subcomponents = FragmentBuilderModule_ContributeOrderSendBillFragment.OrderSendBillFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ContributeOrderSendBillFragment {

  private FragmentBuilderModule_ContributeOrderSendBillFragment() {}

  /**
   * Adds the subcomponent factory to the map under OrderSendBillFragment's class; a second entry
   * with the same key would make the graph fail.
   */
  @Binds
  @IntoMap
  @ClassKey(OrderSendBillFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(OrderSendBillFragmentSubcomponent.Factory builder);

  /**
   * Its inject method fills the fragment's members from bindings visible in the parent component.
   */
  @Subcomponent
  public interface OrderSendBillFragmentSubcomponent extends AndroidInjector<OrderSendBillFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<OrderSendBillFragment> {}
  }
}
