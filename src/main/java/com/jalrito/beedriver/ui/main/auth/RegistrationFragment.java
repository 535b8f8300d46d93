/*
 * Builds the vehicle choices from a string array, checks the three fields in order and, once all
 * are filled, asks the view model to sign up and follows its LiveData through handleData. Only the
 * first failing field shows an error, after all three are cleared. The vehicle type sent comes
 * from the checked button's position in the group, so the group must hold only the buttons added
 * in initFragment, in array order.
 */
package com.jalrito.beedriver.ui.main.auth;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jalrito.beedriver.R;
import com.jalrito.beedriver.data.network.utils.StateData;
import com.jalrito.beedriver.interfaces.SubmitApi;
import com.jalrito.beedriver.ui.base.BaseFragment;
import com.jalrito.beedriver.viewModel.RegistrationViewModel;

import okhttp3.ResponseBody;

/**
 * Driver application: name, mobile and vehicle type are sent to the backend. Every field is
 * required; on success the driver is told and taken back to the sign-in screen.
 */
public class RegistrationFragment extends BaseFragment<RegistrationViewModel> implements SubmitApi {

    private EditText nameEdt;
    private EditText mobileEdt;
    private RadioGroup vehicleGroup;
    private Button submit;

    @Override
    protected Class<RegistrationViewModel> getViewModel() {
        return RegistrationViewModel.class;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_registration;
    }

    @Override
    protected void initViews() {
        nameEdt = parent.findViewById(R.id.registration_name_edt);
        mobileEdt = parent.findViewById(R.id.registration_mobile_edt);
        vehicleGroup = parent.findViewById(R.id.registration_vehicle_group);
        submit = parent.findViewById(R.id.registration_submit_button);
    }

    @Override
    protected void initEvents() {
        submit.setOnClickListener(v -> submitForum());
    }

    @Override
    protected void initFragment(Bundle savedInstanceState) {
        // One choice per vehicle type; the type sent is the choice's position, counted from 1.
        for (String vehicleType : getResources().getStringArray(R.array.registration_vehicle_types)) {
            // Each button gets a generated id, which submitForum maps back to the button through
            // findViewById.
            RadioButton radioButton = new RadioButton(parent);
            radioButton.setId(View.generateViewId());
            radioButton.setText(vehicleType);
            vehicleGroup.addView(radioButton);
        }
    }

    @Override
    public void submitForum() {
        String name = nameEdt.getText().toString().trim();
        String mobile = mobileEdt.getText().toString().trim();
        // getCheckedRadioButtonId answers -1 when nothing is checked, and findViewById(-1) finds
        // no view, so the result is null for the check below.
        View checkedVehicle = vehicleGroup.findViewById(vehicleGroup.getCheckedRadioButtonId());
        // The vehicle error is put on the first button, because a RadioGroup has no error text of
        // its own.
        RadioButton firstVehicle = (RadioButton) vehicleGroup.getChildAt(0);

        // Errors from an earlier attempt are cleared first, so only the current first missing
        // field is marked.
        nameEdt.setError(null);
        mobileEdt.setError(null);
        firstVehicle.setError(null);
        if (name.isEmpty()) {
            nameEdt.setError(getString(R.string.screens_field_required));
        } else if (mobile.isEmpty()) {
            mobileEdt.setError(getString(R.string.screens_field_required));
        } else if (checkedVehicle == null) {
            firstVehicle.setError(getString(R.string.registration_vehicle_required));
        } else {
            // Example: with three vehicle types and the second one checked, indexOfChild gives 1
            // and 2 is sent.
            viewModel.signUp(name, mobile, vehicleGroup.indexOfChild(checkedVehicle) + 1);
            viewModel.signUpLiveData.observe(this, this::handleData);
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
                // The body is not needed, only closed.
                ((ResponseBody) stateData.getData()).close();
                // The message goes to the activity's snackbar, which stays on screen after this
                // fragment is popped.
                parent.showSnackBarSuccess(getString(R.string.registration_sent));
                // popBackStack is asynchronous, so the fragment is removed after this handler
                // returns.
                parent.getSupportFragmentManager().popBackStack();
                break;
            case ERROR:
                hideLoading();
                // On error the entries stay in the form, so the driver can correct them and send
                // again.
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
        // Returning false lets the activity pop the back stack to the sign-in screen.
        return false;
    }
}
