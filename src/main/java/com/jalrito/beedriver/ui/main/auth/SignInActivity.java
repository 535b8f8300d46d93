package com.jalrito.beedriver.ui.main.auth;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import com.jalrito.beedriver.R;
import com.jalrito.beedriver.ui.base.BaseActivity;

/**
 * Hosts the sign-in screen; SignInFragment puts the registration screen in the same container, on
 * the back stack, so back returns to sign-in.
 */
public class SignInActivity extends BaseActivity {

    /**
     * Only tags this permission request so its answer can be told apart.
     */
    private static final int PHONE_STATE_PERMISSION_REQUEST_CODE = 1023;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_sign_in;
    }

    @Override
    public void initView() {
        // PhoneState.getUniqueIMEIId() answers an empty id without this permission, and that id is
        // sent with the sign-in request.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            // The screen does not wait for the answer. If the driver signs in before granting, or
            // denies, the id sent is empty.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, PHONE_STATE_PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void setFragmentPlace() {
        fragmentPlace = findViewById(R.id.container);
        show_fragment(new SignInFragment());
    }

    @Override
    protected void initToolbar() {
        setToolbar(false, R.string.app_name);
    }
}
