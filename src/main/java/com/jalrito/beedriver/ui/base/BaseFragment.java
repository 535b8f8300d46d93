package com.jalrito.beedriver.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.jalrito.beedriver.utils.Progressbar;

import dagger.android.support.DaggerFragment;

import javax.inject.Inject;

/**
 * Base for fragments shown by BaseActivity. V is the view model type, created through the injected
 * factory and scoped to this fragment.
 */
public abstract class BaseFragment<V extends ViewModel> extends DaggerFragment {
    // viewModel of this fragment
    protected V viewModel;

    // ViewModelFactory
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    // class of the viewModel, or null when the fragment has none
    protected abstract Class<V> getViewModel();

    // parent activity instance
    public BaseActivity parent;

    // abstract method to get Layout id
    protected abstract int getLayoutRes();
    // abstract method to init Layout Views
    protected abstract void initViews();
    // abstract method to init Layout Events
    protected abstract void initEvents();
    // abstract method to init Layout data
    protected abstract void initFragment(Bundle savedInstanceState);
    // abstract method to handle the back button
    protected abstract boolean onBackPressed();

    protected Progressbar progressbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DaggerFragment injects in onAttach, which runs before onCreate, so viewModelFactory is
        // already set.
        if (getViewModel() != null) viewModel = ViewModelProviders.of(this, viewModelFactory).get(getViewModel());
        // parent was assigned in onAttach, which runs before onCreate.
        if(progressbar == null) progressbar = Progressbar.getInstance(parent);
    }

    // FragmentLifecycle onCreateView to inflate Layout
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutRes(), container, false);
    }

    // assign the host BaseActivity as the parent of the Fragment
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a BaseActivity; any other activity throws ClassCastException here.
        parent = (BaseActivity) context;
    }

    // FragmentLifecycle onActivityCreated to init View on Fragment
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init(savedInstanceState);
    }

    // basic Function to init Views Events and Fragment
    private void init(Bundle savedInstanceState) {
        // Views are set up before events and data, so initFragment can use both.
        initViews();
        initEvents();
        initFragment(savedInstanceState);
        onBackPressed();
    }
}
