/*
 * Sends the driver's login and registration requests through ApiService and reports each outcome
 * through a StateLiveData that is returned right away, before the network call completes. Each
 * method posts a loading state and enqueues the Retrofit call. The callback later posts either
 * success with the body or an error message. Error text is read from an "error" field in the JSON
 * error body. Any parse or read failure falls back to the unknownError string resource, and
 * transport failures go through HandleErrMessage. No 401 check exists in this class, so an
 * unauthorized reply is reported as an ordinary error message.
 */
package com.jalrito.beedriver.data.network.repository;

import androidx.lifecycle.LiveData;

import com.jalrito.beedriver.R;
import com.jalrito.beedriver.data.network.ApiService;
import com.jalrito.beedriver.data.network.modelResponse.AuthResponse;
import com.jalrito.beedriver.data.network.modelResponse.User;
import com.jalrito.beedriver.data.network.utils.HandleErrMessage;
import com.jalrito.beedriver.data.network.utils.StateData;
import com.jalrito.beedriver.data.network.utils.StateLiveData;
import com.jalrito.beedriver.ui.base.BeeDriverApp;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AuthRepository {
    /**
     * Injected once and shared by both methods; each call creates its own LiveData, so results of
     * concurrent requests never mix.
     */
    private final ApiService apiService;

    @Inject
    AuthRepository(ApiService apiService) {
        this.apiService = apiService;
    }


    /**
     * Returns at once; observers first see loading, then one later post from the callback. On
     * success only the user part of AuthResponse is forwarded, and the rest of the response is
     * dropped.
     */
    public LiveData<StateData<User>> signIn(String email, String password, String deviceId, String firebaseToken) {
        final StateLiveData<User> authResponseStateLiveData = new StateLiveData<>();
        authResponseStateLiveData.postLoading();

        apiService.login(email, password, deviceId, firebaseToken).enqueue(new Callback<AuthResponse>() {
            @Override
            public void onResponse(Call<AuthResponse> call, Response<AuthResponse> response) {
                // A 2xx reply with a null body also takes the else branch. Retrofit gives a null
                // errorBody for successful replies, so new JSONObject("") throws and unknownError
                // is posted.
                if (response.isSuccessful() && response.body() != null) {
                    // Dispatching the result to the caller
                    authResponseStateLiveData.postSuccess(response.body().getUser());
                } else {
                    try {
                        // errorBody().string() reads and consumes the stream, so it can be read
                        // only once. A body such as {"error":"Wrong password"} posts that text,
                        // while a body without an error key makes getString throw JSONException.
                        JSONObject jsonObject = new JSONObject(response.errorBody() == null ? "" : response.errorBody().string());
                        String errorMsg = jsonObject.getString("error");

                        authResponseStateLiveData.postError(errorMsg);
                    } catch (JSONException e) {
                        authResponseStateLiveData.postError(BeeDriverApp.getAppContext().getString(R.string.unknownError));
                        e.printStackTrace();
                    } catch (IOException e) {
                        authResponseStateLiveData.postError(BeeDriverApp.getAppContext().getString(R.string.unknownError));
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<AuthResponse> call, Throwable t) {
                // Returning the error with the converted message to the caller
                authResponseStateLiveData.postError(HandleErrMessage.getCustomErrorMessage(t));
            }
        });

        return authResponseStateLiveData;
    }

    /**
     * The fourth argument sent to signUp is always 2, whatever the caller passes; only name,
     * mobile and vehicle vary.
     */
    public LiveData<StateData<ResponseBody>> signUP(String name, String mobile,int vehicle) {
        final StateLiveData<ResponseBody> signUpLiveData = new StateLiveData<>();
        signUpLiveData.postLoading();
        apiService.signUp(name, mobile,vehicle,2).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.isSuccessful() && response.body()!=null) {
                    signUpLiveData.postSuccess(response.body());
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody() == null ? "" : response.errorBody().string());
                        String errorMsg = jsonObject.getString("error");

                        signUpLiveData.postError(errorMsg);
                    } catch (JSONException e) {
                        signUpLiveData.postError(BeeDriverApp.getAppContext().getString(R.string.unknownError));
                        e.printStackTrace();
                    } catch (IOException e) {
                        signUpLiveData.postError(BeeDriverApp.getAppContext().getString(R.string.unknownError));
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Returning the error with the converted message to the caller
                signUpLiveData.postError(HandleErrMessage.getCustomErrorMessage(t));
            }
        });
        return signUpLiveData;
    }


}
