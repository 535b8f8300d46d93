/*
 * Sends a sign-up request through AuthRepository and keeps its result as LiveData. signUp replaces
 * the public field, which has no getter, so signUpLiveData must be read after calling signUp.
 */
package com.jalrito.beedriver.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jalrito.beedriver.data.network.repository.AuthRepository;
import com.jalrito.beedriver.data.network.utils.StateData;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class RegistrationViewModel extends ViewModel {

    public LiveData<StateData<ResponseBody>> signUpLiveData = new MutableLiveData<>();
    private final AuthRepository authRepository;

    @Inject
    public RegistrationViewModel(AuthRepository authRepository) {
        this.authRepository = authRepository;
    }

    /**
     * vehicle is an int passed to the repository as given.
     */
    public void signUp(String name, String mobile, int vehicle) {
        signUpLiveData = authRepository.signUP(name, mobile, vehicle);
    }


}
