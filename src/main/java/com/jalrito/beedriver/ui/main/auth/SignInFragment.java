/*
 * Checks email then password, sends them with the device id and stored token to the view model's
 * signIn, and follows its LiveData through handleData. The register link swaps in
 * RegistrationFragment through the activity with the back-stack flag set, which is how that
 * screen's pop brings the driver back here. On success the saved user and a new MainActivity
 * replace this screen; on error the form keeps its entries.
 */
package com.jalrito.beedriver.ui.main.auth;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrito.beedriver.R;
import com.jalrito.beedriver.data.local.pref.UserUtil;
import com.jalrito.beedriver.data.network.modelResponse.User;
import com.jalrito.beedriver.data.network.utils.StateData;
import com.jalrito.beedriver.interfaces.SubmitApi;
import com.jalrito.beedriver.ui.base.BaseFragment;
import com.jalrito.beedriver.ui.main.order.activity.MainActivity;
import com.jalrito.beedriver.utils.PhoneState;
import com.jalrito.beedriver.viewModel.SignInViewModel;

/**
 * Email and password sign-in. The device id and the push token go with the credentials; the user
 * answered is saved and the order screen opened in place of the sign-in activity.
 */
public class SignInFragment extends BaseFragment<SignInViewModel> implements SubmitApi {

    private EditText emailEdt;
    private EditText passwordEdt;
    private Button signIn;
    private TextView registerLink;

    @Override
    protected Class<SignInViewModel> getViewModel() {
        return SignInViewModel.class;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_sign_in;
    }

    @Override
    protected void initViews() {
        emailEdt = parent.findViewById(R.id.sign_in_email_edt);
        passwordEdt = parent.findViewById(R.id.sign_in_password_edt);
        signIn = parent.findViewById(R.id.sign_in_button);
        registerLink = parent.findViewById(R.id.sign_in_register_link);
    }

    @Override
    protected void initEvents() {
        signIn.setOnClickListener(v -> submitForum());
        // RegistrationFragment leaves by popping the back stack, which only returns here because
        // this replacement is recorded with true.
        registerLink.setOnClickListener(v -> parent.replaceFragment(new RegistrationFragment(), true));
    }

    @Override
    protected void initFragment(Bundle savedInstanceState) {
        // A session time-out keeps the stored email, so the driver only types the password again.
        emailEdt.setText(UserUtil.getEmail());
    }

    @Override
    public void submitForum() {
        String email = emailEdt.getText().toString().trim();
        // Unlike the email, the password is not trimmed, so spaces at its ends are sent as typed.
        String password = passwordEdt.getText().toString();

        // Clearing both errors first leaves only the current first empty field marked.
        emailEdt.setError(null);
        passwordEdt.setError(null);
        if (email.isEmpty()) {
            emailEdt.setError(getString(R.string.screens_field_required));
        } else if (password.isEmpty()) {
            passwordEdt.setError(getString(R.string.screens_field_required));
        } else {
            // The request goes out only after both fields pass; the view model's LiveData is
            // observed after the request is started.
            viewModel.signIn(email, password, PhoneState.getUniqueIMEIId(), UserUtil.getToken(parent));
            viewModel.getSignInLiveData().observe(this, this::handleData);
        }
    }

    @Override
    public void handleData(StateData stateData) {
        switch (stateData.getStatus()) {
            case LOADING:
                showLoading();
                break;
            case SUCCESS:
                hideLoading();
                // The user is stored before the new activity starts, so whatever it reads from
                // UserUtil on creation already sees the signed-in user.
                UserUtil.setUser((User) stateData.getData());
                startActivity(new Intent(parent, MainActivity.class));
                // Finishing takes the sign-in activity out of the task, so back from the order
                // screen does not return to sign-in.
                parent.finish();
                break;
            case ERROR:
                hideLoading();
                // The typed entries are kept, so the driver can retry.
                parent.showSnackBarError(stateData.getError());
                break;
        }
    }

    @Override
    public void showLoading() {
        progressbar.show();
    }

    @Override
    public void hideLoading() {
        progressbar.hide();
    }

    @Override
    protected boolean onBackPressed() {
        // Returning false leaves back to the activity's default, which closes it: this screen
        // has no back-stack entry.
        return false;
    }
}
