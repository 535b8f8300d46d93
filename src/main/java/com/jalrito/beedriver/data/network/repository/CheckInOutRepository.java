/*
 * Sends the driver's status change and a friend-invite number through ApiService, returning a
 * StateLiveData per call that is filled in asynchronously. Both methods follow the same shape:
 * post loading, enqueue, then on reply post the body, a not-authorized state for HTTP 401, or an
 * error message parsed from the JSON error body. Parsing or reading failures fall back to the
 * unknownError resource, and network failures are converted by HandleErrMessage.
 */
package com.jalrito.beedriver.data.network.repository;

import androidx.lifecycle.LiveData;

import com.jalrito.beedriver.R;
import com.jalrito.beedriver.data.network.ApiService;
import com.jalrito.beedriver.data.network.modelResponse.CheckInOut;
import com.jalrito.beedriver.data.network.modelResponse.InviteFriend;
import com.jalrito.beedriver.data.network.utils.HandleErrMessage;
import com.jalrito.beedriver.data.network.utils.StateData;
import com.jalrito.beedriver.data.network.utils.StateLiveData;
import com.jalrito.beedriver.ui.base.BeeDriverApp;

import java.io.IOException;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Wraps the driver's check-in/out and friend invitation calls. Loading is posted before the
 * request, then exactly one terminal state follows.
 */
public class CheckInOutRepository {

    /**
     * Shared by both calls; each call builds its own LiveData, so results never mix.
     */
    private final ApiService apiService;

    /**
     * Package-private, so it can be built only through injection or by code in this package, such
     * as the factory.
     */
    @Inject
    CheckInOutRepository(ApiService apiService) {
        this.apiService = apiService;
    }


    /**
     * The caller's status decides whether this counts as check-in or check-out; the reply carries
     * the resulting state and connection channel.
     */
    public LiveData<StateData<CheckInOut>> checkInOut(int status) {
        final StateLiveData<CheckInOut> checkInOutStateLiveData = new StateLiveData<>();
        checkInOutStateLiveData.postLoading();

        // status is sent unchanged; this class does not map or check its value.
        apiService.checkInOut(status).enqueue(new Callback<CheckInOut>() {
            @Override
            public void onResponse(Call<CheckInOut> call, Response<CheckInOut> response) {
                // A 2xx reply with a null body fails this test and is not 401. Retrofit gives a
                // null errorBody on success, so the JSON parse throws and unknownError is posted.
                if (response.isSuccessful() && response.body() != null) {
                    // Dispatching the result to the caller
                    checkInOutStateLiveData.postSuccess(response.body());
                } else {
                    if (response.code() == 401) {
                        checkInOutStateLiveData.postNotAuth();
                    } else {
                        try {
                            // errorBody().string() reads and consumes the stream, so it is read
                            // once and the result parsed. For example, {"error":"msg"} posts msg,
                            // while an HTML error page throws JSONException.
                            JSONObject jsonObject = new JSONObject(response.errorBody() == null ? "" : response.errorBody().string());
                            String errorMsg = jsonObject.getString("error");

                            checkInOutStateLiveData.postError(errorMsg);
                        } catch (JSONException e) {
                            checkInOutStateLiveData.postError(BeeDriverApp.getAppContext().getString(R.string.unknownError));
                            e.printStackTrace();
                        } catch (IOException e) {
                            checkInOutStateLiveData.postError(BeeDriverApp.getAppContext().getString(R.string.unknownError));
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<CheckInOut> call, Throwable t) {
                // Returning the error with the converted message to the caller
                checkInOutStateLiveData.postError(HandleErrMessage.getCustomErrorMessage(t));
            }
        });

        return checkInOutStateLiveData;
    }


    /**
     * number is passed through as is; empty or null values are left for the server to reject.
     */
    public LiveData<StateData<InviteFriend>> inviteFriend(String number) {
        final StateLiveData<InviteFriend> inviteFriendStateLiveData = new StateLiveData<>();
        inviteFriendStateLiveData.postLoading();

        apiService.inviteFriend(number).enqueue(new Callback<InviteFriend>() {
            @Override
            public void onResponse(Call<InviteFriend> call, Response<InviteFriend> response) {
                // Same decision as checkInOut: success needs only a 2xx code and a non-null parsed
                // InviteFriend.
                if (response.isSuccessful() && response.body() != null) {
                    // Dispatching the result to the caller
                    inviteFriendStateLiveData.postSuccess(response.body());
                } else {
                    if (response.code() == 401) {
                        inviteFriendStateLiveData.postNotAuth();
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody() == null ? "" : response.errorBody().string());
                            String errorMsg = jsonObject.getString("error");

                            inviteFriendStateLiveData.postError(errorMsg);
                        } catch (JSONException e) {
                            inviteFriendStateLiveData.postError(BeeDriverApp.getAppContext().getString(R.string.unknownError));
                            e.printStackTrace();
                        } catch (IOException e) {
                            inviteFriendStateLiveData.postError(BeeDriverApp.getAppContext().getString(R.string.unknownError));
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<InviteFriend> call, Throwable t) {
                // Returning the error with the converted message to the caller
                inviteFriendStateLiveData.postError(HandleErrMessage.getCustomErrorMessage(t));
            }
        });

        return inviteFriendStateLiveData;
    }


}
