package com.jalrito.beedriver.ui.main.auth;

import android.content.Intent;

import com.jalrito.beedriver.R;
import com.jalrito.beedriver.data.local.pref.UserUtil;
import com.jalrito.beedriver.ui.base.BaseActivity;
import com.jalrito.beedriver.ui.main.order.activity.MainActivity;

/**
 * Launcher screen. It shows the logo while it decides the first screen: the order screen for a
 * signed-in driver, the sign-in screen otherwise. It then finishes, so back never returns here.
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        // The choice rests only on the stored session. No request is made to check it.
        Intent intent = new Intent(this, UserUtil.isLogged() ? MainActivity.class : SignInActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void setFragmentPlace() {
        // No fragment is ever shown into this view.
        fragmentPlace = findViewById(R.id.splash_root);
    }

    @Override
    protected void initToolbar() {
        // No toolbar here; the status bar takes the splash background colour.
        setStatusBarColor(R.color.colorPrimary);
    }
}
