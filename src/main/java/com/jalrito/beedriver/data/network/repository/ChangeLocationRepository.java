/*
 * Sends driver location data to ApiService: coordinates, an order id with a distance, and a
 * request with no arguments. It also fetches a route from a separate Mapbox service. Every method
 * creates a fresh StateLiveData, enqueues a Retrofit call, and returns the LiveData before the
 * reply arrives. Replies are sorted into three outcomes: success, a not-authorized state on HTTP
 * 401, or an error. An error's message comes from the error body's "error" field or falls back to
 * the unknownError resource. None of these methods posts a loading state first, so observers see
 * only the terminal state.
 */
package com.jalrito.beedriver.data.network.repository;

import android.util.Log;

import androidx.lifecycle.LiveData;

import com.jalrito.beedriver.R;
import com.jalrito.beedriver.data.network.ApiService;
import com.jalrito.beedriver.data.network.MapboxService;
import com.jalrito.beedriver.data.network.modelResponse.BillsOrder;
import com.jalrito.beedriver.data.network.modelResponse.MapBoxDirectionRoutes;
import com.jalrito.beedriver.data.network.modelResponse.Order;
import com.jalrito.beedriver.data.network.utils.HandleErrMessage;
import com.jalrito.beedriver.data.network.utils.RetrofitSingleton;
import com.jalrito.beedriver.data.network.utils.StateData;
import com.jalrito.beedriver.data.network.utils.StateLiveData;
import com.jalrito.beedriver.ui.base.BeeDriverApp;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeLocationRepository {
    private final ApiService apiService;
    /**
     * Not injected; it stays null until getMapboxDirection assigns it, and only that method reads
     * it.
     */
    private MapboxService mapboxService;

    @Inject
    public ChangeLocationRepository(ApiService apiService) {
        this.apiService = apiService;
    }


    /**
     * Posts the bills list taken from the Order reply, not the whole Order. Before posting, that
     * list is written to the error log under the AppAction tag.
     */
    public LiveData<StateData<List<BillsOrder>>> changeLocation(double lat, double lng) {
        final StateLiveData<List<BillsOrder>> changeLocationLiveData = new StateLiveData<>();
        // The call is enqueued without waiting. A request that never gets an HTTP reply, such as a
        // timeout or no network, goes to onFailure rather than to the 401 branch.
        apiService.changeLocation(lat, lng).enqueue(new Callback<Order>() {
            @Override
            public void onResponse(Call<Order> call, Response<Order> response) {
                // isSuccessful covers codes 200 to 299. A 204 reply has a null body, so it falls
                // into the else branch and ends as unknownError.
                if (response.isSuccessful() && response.body() != null) {
                    // Dispatching the result to the caller
                    Log.e("AppAction", response.body().getBills().toString() + "onResponse");
                    changeLocationLiveData.postSuccess(response.body().getBills());
                } else {
                    // 401 is split out so observers receive a not-authorized state instead of a
                    // message. Every other non-2xx code, and a 2xx with a null body, reaches the
                    // JSON parse below.
                    if (response.code() == 401) {
                        changeLocationLiveData.postNotAuth();
                    } else {
                        try {
                            // With no error body the parse sees an empty string and throws
                            // JSONException, so unknownError is posted; a body lacking an "error"
                            // key fails the same way.
                            JSONObject jsonObject = new JSONObject(response.errorBody() == null ? "" : response.errorBody().string());
                            String errorMsg = jsonObject.getString("error");
                            Log.e("AppAction", errorMsg + " 400 onResponse");
                            changeLocationLiveData.postError(errorMsg);
                        } catch (JSONException e) {
                            changeLocationLiveData.postError(BeeDriverApp.getAppContext().getString(R.string.unknownError));
                            e.printStackTrace();
                        } catch (IOException e) {
                            changeLocationLiveData.postError(BeeDriverApp.getAppContext().getString(R.string.unknownError));
                            e.printStackTrace();
                        }
                    }
                }
            }


            @Override
            public void onFailure(Call<Order> call, Throwable t) {
                // Returning the error with the converted message to the caller
                changeLocationLiveData.postError(HandleErrMessage.getCustomErrorMessage(t));
            }
        });

        return changeLocationLiveData;
    }


    /**
     * Sends the order id and distance unchanged, with no range check here, so zero or negative
     * distances reach the server as given.
     */
    public LiveData<StateData<ResponseBody>> nearRestaurantNotification(int orderID, double distance) {
        final StateLiveData<ResponseBody> nearRestaurantLiveData = new StateLiveData<>();
        apiService.nearRestaurantNotification(orderID, distance).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Dispatching the result to the caller
                    nearRestaurantLiveData.postSuccess(response.body());
                } else {
                    if (response.code() == 401) {
                        nearRestaurantLiveData.postNotAuth();
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody() == null ? "" : response.errorBody().string());
                            String errorMsg = jsonObject.getString("error");
                            Log.e("AppAction", errorMsg + " 400 onResponse");
                            nearRestaurantLiveData.postError(errorMsg);
                        } catch (JSONException e) {
                            nearRestaurantLiveData.postError(BeeDriverApp.getAppContext().getString(R.string.unknownError));
                            e.printStackTrace();
                        } catch (IOException e) {
                            nearRestaurantLiveData.postError(BeeDriverApp.getAppContext().getString(R.string.unknownError));
                            e.printStackTrace();
                        }
                    }
                }
            }

            // Transport failures carry no status code, so this path never yields postNotAuth, even
            // if the cause was authentication.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Returning the error with the converted message to the caller
                nearRestaurantLiveData.postError(HandleErrMessage.getCustomErrorMessage(t));
            }
        });

        return nearRestaurantLiveData;
    }


    /**
     * Sends a request with no arguments. As in nearRestaurantNotification, the raw ResponseBody is
     * forwarded on success, and the observer that receives it is responsible for consuming or
     * closing it.
     */
    public LiveData<StateData<ResponseBody>> gpsErr() {
        final StateLiveData<ResponseBody> gpsErrLiveData = new StateLiveData<>();
        apiService.gpsErr().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Dispatching the result to the caller
                    gpsErrLiveData.postSuccess(response.body());
                } else {
                    if (response.code() == 401) {
                        gpsErrLiveData.postNotAuth();
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody() == null ? "" : response.errorBody().string());
                            String errorMsg = jsonObject.getString("error");
                            Log.e("AppAction", errorMsg + " 400 onResponse");
                            gpsErrLiveData.postError(errorMsg);
                        } catch (JSONException e) {
                            gpsErrLiveData.postError(BeeDriverApp.getAppContext().getString(R.string.unknownError));
                            e.printStackTrace();
                        } catch (IOException e) {
                            gpsErrLiveData.postError(BeeDriverApp.getAppContext().getString(R.string.unknownError));
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Returning the error with the converted message to the caller
                gpsErrLiveData.postError(HandleErrMessage.getCustomErrorMessage(t));
            }
        });

        return gpsErrLiveData;
    }


    /**
     * Builds the Mapbox client from RetrofitSingleton on each call and stores it in the field,
     * replacing any earlier instance. The coordinate string and access parameter are fixed
     * literals, so every call asks for the same route and the caller cannot choose endpoints.
     */
    public LiveData<StateData<MapBoxDirectionRoutes>> getMapboxDirection() {

        mapboxService = RetrofitSingleton.getRetrofitInstance().create(MapboxService.class);

        final StateLiveData<MapBoxDirectionRoutes> directionLiveData = new StateLiveData<>();
        mapboxService.getDirection("36.2789417,33.5081978;36.284353116894295,33.514315840880585", "YOUR_MAPBOX_ACCESS_TOKEN").enqueue(new Callback<MapBoxDirectionRoutes>() {
            @Override
            public void onResponse(Call<MapBoxDirectionRoutes> call, Response<MapBoxDirectionRoutes> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Dispatching the result to the caller
                    directionLiveData.postSuccess(response.body());
                } else {
                    // Mapbox replies are parsed with the same rule as ApiService ones: only a JSON
                    // body with an "error" key gives a specific message, and anything else posts
                    // unknownError.
                    if (response.code() == 401) {
                        directionLiveData.postNotAuth();
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody() == null ? "" : response.errorBody().string());
                            String errorMsg = jsonObject.getString("error");
                            Log.e("AppAction", errorMsg + " 400 onResponse");
                            directionLiveData.postError(errorMsg);
                        } catch (JSONException e) {
                            directionLiveData.postError(BeeDriverApp.getAppContext().getString(R.string.unknownError));
                            e.printStackTrace();
                        } catch (IOException e) {
                            directionLiveData.postError(BeeDriverApp.getAppContext().getString(R.string.unknownError));
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MapBoxDirectionRoutes> call, Throwable t) {
                // Returning the error with the converted message to the caller
                Log.e("Action", String.valueOf(t.getMessage()));
                // String.valueOf in the log above turns a null message into the text null instead
                // of throwing, so this post is still reached.
                directionLiveData.postError(HandleErrMessage.getCustomErrorMessage(t));
            }
        });

        return directionLiveData;
    }


}
