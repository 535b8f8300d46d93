/*
 * Gathers six ViewModel bindings into a map keyed by class through ViewModelKey, and makes
 * ViewModelFactory the answer to any request for ViewModelProvider.Factory. Each @Binds method
 * only aliases an injectable class, so no view model is built here.
 */
package com.jalrito.beedriver.di.module;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.jalrito.beedriver.viewModel.ChangeLocationViewModel;
import com.jalrito.beedriver.viewModel.CheckInOutViewModel;
import com.jalrito.beedriver.viewModel.DriverStatementViewModel;
import com.jalrito.beedriver.viewModel.OrderViewModel;
import com.jalrito.beedriver.viewModel.RegistrationViewModel;
import com.jalrito.beedriver.viewModel.SignInViewModel;
import com.jalrito.beedriver.viewModel.ViewModelFactory;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

@Module
public abstract class ViewModelModule {

    /**
     * Requests for ViewModelProvider.Factory receive ViewModelFactory via its injectable
     * constructor.
     */
    @Binds
    abstract ViewModelProvider.Factory bindsViewModelFactory(ViewModelFactory factory);

    /**
     * Each entry adds one item keyed by its class; reusing a key such as SignInViewModel.class in
     * another binding would break the map.
     */
    @ViewModelKey(SignInViewModel.class)
    @Binds
    @IntoMap
    abstract ViewModel bindsSignInViewModel(SignInViewModel signInViewModel);

    @ViewModelKey(RegistrationViewModel.class)
    @Binds
    @IntoMap
    abstract ViewModel bindsRegistrationViewModel(RegistrationViewModel registrationViewModel);

    @ViewModelKey(ChangeLocationViewModel.class)
    @Binds
    @IntoMap
    abstract ViewModel bindsChangeLocationViewModel(ChangeLocationViewModel changeLocationViewModel);

    @ViewModelKey(CheckInOutViewModel.class)
    @Binds
    @IntoMap
    abstract ViewModel bindsCheckInOutViewModel(CheckInOutViewModel checkInOutViewModel);

    @ViewModelKey(DriverStatementViewModel.class)
    @Binds
    @IntoMap
    abstract ViewModel bindsDriverStatementViewModel(DriverStatementViewModel driverStatementViewModel);

    /**
     * A view model not listed in this module has no key in the map.
     */
    @ViewModelKey(OrderViewModel.class)
    @Binds
    @IntoMap
    abstract ViewModel bindsOrderViewModel(OrderViewModel orderViewModel);
}
