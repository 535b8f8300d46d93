package com.jalrito.beedriver.viewModel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jalrito.beedriver.data.network.modelResponse.User;
import com.jalrito.beedriver.data.network.repository.AuthRepository;
import com.jalrito.beedriver.data.network.utils.StateData;

import javax.inject.Inject;

public class SignInViewModel extends ViewModel {

    /**
     * signIn replaces this field. An observer attached before signIn keeps watching the old,
     * never-set MutableLiveData and misses the result.
     */
    public LiveData<StateData<User>> signInLiveData = new MutableLiveData<>();
    private final AuthRepository authRepository;

    @Inject
    public SignInViewModel(AuthRepository authRepository) {
        this.authRepository = authRepository;
    }

    /**
     * Returns the current object. Fetch it again after every signIn.
     */
    public LiveData<StateData<User>> getSignInLiveData() {
        return signInLiveData;
    }

    /**
     * Replaces signInLiveData with the repository's new LiveData, so observe it after calling
     * this. The imei and token go to users/login with the credentials.
     */
    public void signIn(String email, String password, String imei, String token) {
        signInLiveData = authRepository.signIn(email, password, imei, token);
    }
}
