/*
 * Base for Dagger-injected activities that host one fragment container and switch BaseFragment
 * screens inside it. onCreate sets the layout and then calls initView, setFragmentPlace and
 * initToolbar in that order; show_fragment calls do nothing until fragmentPlace is set. The
 * show_fragment variants skip a fragment that is already current, post the swap to the UI thread,
 * and record it in currentFragment, which onBackPressed consults and refreshes. Other helpers show
 * coloured snackbars, set up the toolbar and status bar, pass DataMessage payloads to their
 * receiver, and return to sign-in when the session ends.
 */
package com.jalrito.beedriver.ui.base;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.transition.Fade;
import android.transition.TransitionInflater;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jalrito.beedriver.R;
import com.jalrito.beedriver.data.local.pref.UserUtil;
import com.jalrito.beedriver.data.network.utils.StateData;
import com.jalrito.beedriver.ui.main.auth.SignInActivity;
import com.jalrito.beedriver.utils.DataMessage;
import com.google.android.material.snackbar.Snackbar;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity;

import javax.inject.Inject;

public abstract class BaseActivity extends DaggerAppCompatActivity  {

    // getting Current Fragment
    protected BaseFragment currentFragment;

    /**
     * Filled by BaseActivity_MembersInjector; it is package-private so that injector can assign it
     * directly.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentAndroidInjector;

    // container that hosts the fragments
    protected ViewGroup fragmentPlace;

    // abstract methods implemented by each activity
    protected abstract int getLayoutRes();
    public abstract void initView();
    public abstract void setFragmentPlace();
    protected abstract void initToolbar();

    // basic initialization
    private void init() {
        // Views come first, so setFragmentPlace and initToolbar can look up what initView
        // prepared.
        initView();
        setFragmentPlace();
        initToolbar();
    }

    // OnCreate Function on Activity Lifecycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init so findViewById in the subclass hooks finds the
        // views.
        setContentView(getLayoutRes());
        init();
    }

    // method to replace Fragment on Place of fragmentPlace with another Fragment
    public void replaceFragment(Fragment fragment, boolean addToBackstack) {

        // The canonical class name serves as both the back-stack name and the tag; commit is
        // asynchronous, so the swap is not visible until the next frame.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if(addToBackstack)
            transaction.addToBackStack(fragment.getClass().getCanonicalName());
        transaction.replace(fragmentPlace.getId()
                , fragment
                , fragment.getClass().getCanonicalName());
        transaction.commit();
    }

    public void show_fragment2(final BaseFragment f , boolean popToRoot) {
        show_fragment2(f, popToRoot, false);
    }

    public void clearStack(boolean isMain){
        // Keeps one entry when isMain and two otherwise; with 5 entries and isMain false, three
        // pops leave 2.
        while (getSupportFragmentManager().getBackStackEntryCount() > (isMain ? 1 : 2))
            getSupportFragmentManager().popBackStackImmediate();
    }

    // popToRoot: pop the back stack down to one entry; popAll: also pop that last entry
    public void show_fragment2(final BaseFragment f , boolean popToRoot, boolean popAll) {
        // The identity check runs on the calling thread, while currentFragment only changes once
        // the posted runnable has run.
        if (currentFragment != f && fragmentPlace != null) {
            // run the transaction on the UI thread
            runOnUiThread(() -> {
                if(popToRoot) {
                    while (getSupportFragmentManager().getBackStackEntryCount() > 1) getSupportFragmentManager().popBackStackImmediate();
                    if(popAll) while (getSupportFragmentManager().getBackStackEntryCount() > 0) getSupportFragmentManager().popBackStackImmediate();
                }
                // Goes through the private overload, which returns to an existing entry for this
                // class or else replaces without adding one.
                replaceFragment(f);
                currentFragment = f;
            });
        }
    }

    // method to show fragment on fragment place
    public void show_fragment(final BaseFragment f) {
        show_fragment(f, true);
    }

    // addToBackStack is not used: the screens rely on replacing each other without a back stack
    public void show_fragment(final BaseFragment f, boolean addToBackStack) {
        if (currentFragment != f && fragmentPlace != null) {
            // run the transaction on the UI thread
            runOnUiThread(() -> {
                Log.e("Master Activity", "Fragment Place");
                replaceFragment(f);
                currentFragment = f;
            });
        }
    }

    public void show_fragment(final BaseFragment f, View itemView, String transitionName, boolean addToBackStack) {
        if (currentFragment != f && fragmentPlace != null) {
            // run the transaction on the UI thread
            runOnUiThread(() -> {
                // Same guard as above, but the swap carries a shared-element transition from
                // itemView.
                replaceFragment(f, itemView, transitionName);
                currentFragment = f;
            });
        }
    }

    public void show_fragment(final BaseFragment f, View itemView, String transitionName) {
        show_fragment(f, itemView, transitionName, true);
    }

    // pops back to an existing entry of this fragment, otherwise replaces the current one
    // without adding an entry
    private void replaceFragment(BaseFragment fragment) {
        // getName differs from the getCanonicalName used by the public overload for nested classes
        // ('$' against '.'), so the two only find each other's entries for top-level classes.
        String backStackName = fragment.getClass().getName();
        // With flag 0 the named entry stays on top and only the entries above it are popped; false
        // means no entry has this name.
        if(!getSupportFragmentManager().popBackStackImmediate(backStackName, 0)) {
            getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left)
                    .replace(fragmentPlace.getId(), fragment).commit();
        }
    }



    private void replaceFragment(BaseFragment fragment, View itemView, String transitionName) {
        String backStackName = fragment.getClass().getName();
        FragmentManager fragmentManager = getSupportFragmentManager();
        boolean fragmentPopped = fragmentManager.popBackStackImmediate(backStackName, 0);
        // Transition classes exist only from API 21, so older devices get only the slide
        // animations.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            fragment.setSharedElementEnterTransition(TransitionInflater.from(this).inflateTransition(android.R.transition.move));
            fragment.setEnterTransition(new Fade());
            // currentFragment must be non-null here, so this path needs an earlier screen to be
            // showing.
            currentFragment.setExitTransition(new Fade());
            fragment.setSharedElementReturnTransition(TransitionInflater.from(this).inflateTransition(android.R.transition.move));
        }

        if(!fragmentPopped) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left);
            ft.replace(fragmentPlace.getId(), fragment);
            ft.addSharedElement(itemView, transitionName);
            // Unlike the plain overload, this one records an entry under the class name, so
            // showing the same class later pops back to it.
            ft.addToBackStack(backStackName);
            ft.commit();
        }
    }

    // method to remove all fragments from Activity
    public void removeAllFragment() {
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            // Each fragment is removed in its own transaction, all committed asynchronously.
            getSupportFragmentManager().beginTransaction().remove(f).commit();
        }
    }
    // pops the fragment back stack; finishes when it is empty, or on its last entry when the
    // fragment returns true
    @Override
    public void onBackPressed() {
        if(currentFragment != null && currentFragment.onBackPressed()) {
            // With one entry left, popping would empty the container, so the activity finishes
            // instead.
            if(getSupportFragmentManager().getBackStackEntryCount() == 1)
                finish();
            else {
                super.onBackPressed();
                // Takes the last fragment the manager lists after the pop as the visible screen;
                // the cast requires it to be a BaseFragment.
                currentFragment = (BaseFragment) getSupportFragmentManager().getFragments().get(getSupportFragmentManager().getFragments().size() - 1);
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returning true tells the action bar that the up press was handled.
        onBackPressed();

        return true;
    }

    public void sendData(DataMessage message) {
        // sendData hands over the message's extra, while sendDataObject hands its object to the
        // same receiver.
        message.getReceiver().onReceive(message.getExtra());
    }

    public void sendDataObject(DataMessage message) {
        message.getReceiver().onReceive(message.getObject());
    }

    // hook for handling state data; does nothing by default
    protected void handleData(StateData stateData) {}

    public void showSnackBarError(String message) {
        final Snackbar snackbar = Snackbar
                .make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);
        // Errors use the accent colour and successes the primary dark colour; both show briefly
        // over the content root.
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent));
        snackbar.show();
    }

    public void showSnackBarSuccess(String message) {
        final Snackbar snackbar = Snackbar
                .make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimaryDark));
        snackbar.show();
    }


    public void setStatusBarColor(int colorRes){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Status bar colouring exists only from API 21; older devices keep their default.
            getWindow().setStatusBarColor(getResources().getColor(colorRes));
        }


    }

    protected Toolbar setToolbar(boolean showback , int titleRes) {

        return setToolbar(showback,getString(titleRes));
    }


    protected Toolbar setToolbar(boolean showback , String title) {

            // The layout must contain a view with id toolbar; after setSupportActionBar,
            // getSupportActionBar returns it.
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle(title);
            // Passing false leaves any earlier up-button setting as it was.
            if(showback){
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setDisplayShowHomeEnabled(true);
            }
            return toolbar;

    }

    public void sessionTimeOut(){
        // Clears the logged-in flag before opening sign-in and closing this activity, so a restart
        // does not skip sign-in.
        UserUtil.setIsLoggedIn(false);
        Intent intent = new Intent(BaseActivity.this, SignInActivity.class);
        startActivity(intent);
        finish();
        Toast.makeText(BaseActivity.this,getString(R.string.session_time_out),Toast.LENGTH_LONG).show();
    }
}
