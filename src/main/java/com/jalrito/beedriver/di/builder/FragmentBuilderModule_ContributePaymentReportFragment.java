/*
 * Registers PaymentReportFragment for members injection: the module names a subcomponent, and the
 * bind method exposes that subcomponent's factory as a class-keyed entry in the AndroidInjector
 * factory map.
 */
package com.jalrito.beedriver.di.builder;

import com.jalrito.beedriver.ui.main.drawerMenu.PaymentReportFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * {@link dagger.android.AndroidInjector} for {@link PaymentReportFragment}.
 */
@Module(subcomponents = FragmentBuilderModule_ContributePaymentReportFragment.PaymentReportFragmentSubcomponent.class)
public abstract class FragmentBuilderModule_ContributePaymentReportFragment {

  private FragmentBuilderModule_ContributePaymentReportFragment() {}

  /**
   * Keyed by the fragment class, so the lookup matches the fragment's runtime class; a duplicate
   * key elsewhere would break the map.
   */
  @Binds
  @IntoMap
  @ClassKey(PaymentReportFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PaymentReportFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PaymentReportFragmentSubcomponent extends AndroidInjector<PaymentReportFragment> {
    /**
     * Factory that creates the subcomponent for one fragment instance.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PaymentReportFragment> {}
  }
}
