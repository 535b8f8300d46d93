/*
 * Declares one injector per fragment. Each abstract method tells Dagger to create a subcomponent
 * for the returned fragment type and add its factory to the injector map keyed by that class.
 * Every activity subcomponent installs this module, so each listed fragment can be injected inside
 * any of those activities. To make a new fragment injectable, a method is added here. A fragment
 * missing from this list has no factory in the map, and dagger.android throws when it asks to be
 * injected.
 */
package com.jalrito.beedriver.di.builder;

import com.jalrito.beedriver.ui.main.auth.RegistrationFragment;
import com.jalrito.beedriver.ui.main.auth.SignInFragment;
import com.jalrito.beedriver.ui.main.drawerMenu.AboutUsFragment;
import com.jalrito.beedriver.ui.main.drawerMenu.DownloadMapsFragment;
import com.jalrito.beedriver.ui.main.drawerMenu.PaymentReportFragment;
import com.jalrito.beedriver.ui.main.order.fragment.DeliveredOrderFragment;
import com.jalrito.beedriver.ui.main.order.fragment.OrderCustomerInfoFragment;
import com.jalrito.beedriver.ui.main.order.fragment.OrderDetailsFragment;
import com.jalrito.beedriver.ui.main.order.fragment.OrderFragment;
import com.jalrito.beedriver.ui.main.order.fragment.OrderSendBillFragment;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * contains all fragment needed in DI
 * notes that this class must be an abstract class and all internal methods must be also declared  abstract
 */
@Module
public abstract class FragmentBuilderModule
{

    /**
     * Auth
     */
     @ContributesAndroidInjector()
     abstract SignInFragment contributeSignInFragment();

    /**
     * The empty annotation argument means this subcomponent installs no modules of its own and
     * relies on bindings from its parent.
     */
    @ContributesAndroidInjector()
    abstract RegistrationFragment contributeRegistrationFragment();

    /**
     * Order screens start here.
     */
    @ContributesAndroidInjector()
    abstract OrderFragment contributeOrderFragment();


    @ContributesAndroidInjector()
    abstract OrderDetailsFragment contributeOrderDetailsFragment();

    /**
     * Drawer-menu screens, mixed in with the order ones.
     */
    @ContributesAndroidInjector()
    abstract DownloadMapsFragment contributeDownloadMapsFragment();

    @ContributesAndroidInjector()
    abstract AboutUsFragment contributeAboutUsFragment();

    /**
     * The method name is only a label; the return type alone decides which fragment the injector
     * serves.
     */
    @ContributesAndroidInjector()
    abstract OrderCustomerInfoFragment contributeOrderCustomerInfoFragment();

    @ContributesAndroidInjector()
    abstract DeliveredOrderFragment contributeDeliveredOrderFragment();

    @ContributesAndroidInjector()
    abstract OrderSendBillFragment contributeOrderSendBillFragment();

    @ContributesAndroidInjector()
    abstract PaymentReportFragment contributePaymentReportFragment();




}
