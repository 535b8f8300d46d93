/*
 * Wraps the driver's order endpoints of ApiService and a local AcceptedOrderDao behind one
 * injectable class. Each network method creates a fresh StateLiveData, calls postLoading on it,
 * enqueues the Retrofit call and returns the holder at once, so the caller sees the outcome later
 * through that holder. The callbacks share one shape: a successful response with a body goes to
 * postSuccess, HTTP 401 goes to postNotAuth, any other response has its error text read from the
 * JSON error body, and a call with no response is turned into a message by HandleErrMessage.
 * getOrders also writes the driver's online flag through UserUtil. The last four methods pass
 * straight through to the DAO and use no network.
 */
package com.jalrito.beedriver.data.network.repository;

import android.location.Location;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.jalrito.beedriver.R;
import com.jalrito.beedriver.data.local.db.dao.AcceptedOrderDao;
import com.jalrito.beedriver.data.local.pref.UserUtil;
import com.jalrito.beedriver.data.network.ApiService;
import com.jalrito.beedriver.data.network.modelResponse.AcceptedOrder;
import com.jalrito.beedriver.data.network.modelResponse.BillsOrder;
import com.jalrito.beedriver.data.network.modelResponse.DriverStatement;
import com.jalrito.beedriver.data.network.modelResponse.DriverStatementResponse;
import com.jalrito.beedriver.data.network.modelResponse.Order;
import com.jalrito.beedriver.data.network.modelResponse.OrderDetails;
import com.jalrito.beedriver.data.network.modelResponse.OutForDelivery;
import com.jalrito.beedriver.data.network.modelResponse.RefusedReason;
import com.jalrito.beedriver.data.network.modelResponse.RefusedReasonRes;
import com.jalrito.beedriver.data.network.utils.HandleErrMessage;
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

/**
 * Keeps no state between calls: every request builds its own LiveData, so two calls of the same
 * method never share a result holder.
 */
public class OrderRepository {
    /**
     * Source of every Retrofit Call below; each Call is enqueued once and not kept afterwards.
     */
    private final ApiService apiService;
    /**
     * Local store for accepted orders, used only by the pass-through methods at the end of the
     * class.
     */
    private final AcceptedOrderDao acceptedOrderDao;

    /**
     * Both dependencies come from the injector; OrderRepository_Factory in this package calls this
     * package-private constructor.
     */
    @Inject
    OrderRepository(ApiService apiService, AcceptedOrderDao acceptedOrderDao) {
        this.apiService = apiService;
        this.acceptedOrderDao = acceptedOrderDao;
    }

    public LiveData<StateData<List<BillsOrder>>> getOrders() {
        StateLiveData<List<BillsOrder>> orderLiveData = new StateLiveData<>();
        // Loading is posted before the call is enqueued, so it comes ahead of whatever the
        // callback posts.
        orderLiveData.postLoading();
        apiService.getOrders().enqueue(new Callback<Order>() {
            @Override
            public void onResponse(@NonNull Call<Order> call, @NonNull Response<Order> response) {
                // Both checks are needed because Retrofit gives a null body for a successful
                // response with no content. Such a response drops to the branches below: its code
                // is not 401 and its errorBody is null, so the parse of an empty string throws and
                // it ends as unknownError. The same holds in every method of this class.
                if (response.isSuccessful() && response.body() != null) {
                    // Only the bills list reaches observers; the driver status in the same body is
                    // used here and not passed on.
                    orderLiveData.postSuccess(response.body().getBills());
                    //Determine the driver status
                    switch (response.body().getDriverStatus()) {
                        case 3:
                            UserUtil.setIsDriverOnline(false);
                            break;
                        case 1:
                            UserUtil.setIsDriverOnline(true);
                            break;
                    }
                } else if (response.code() == 401) {
                    orderLiveData.postNotAuth();
                } else {
                    try {
                        // The error body is expected to be JSON with a string "error" field, for
                        // example {"error":"Order already taken"}, and that text is shown as it
                        // is. A body that is not JSON, or that has no "error" key, falls through
                        // to the generic unknownError string, and so does a missing error body.
                        String errMessage = new JSONObject(response.errorBody() == null ? "" : response.errorBody().string()).getString("error");
                        orderLiveData.postError(errMessage);
                    } catch (JSONException e) {
                        orderLiveData.postError(BeeDriverApp.getAppContext().getString(R.string.unknownError));
                        e.printStackTrace();
                    } catch (IOException e) {
                        orderLiveData.postError(BeeDriverApp.getAppContext().getString(R.string.unknownError));
                        e.printStackTrace();
                    }
                }
            }

            // Reached when no HTTP response was obtained or the body could not be converted;
            // HandleErrMessage picks the text from the Throwable.
            @Override
            public void onFailure(@NonNull Call<Order> call, @NonNull Throwable t) {
                orderLiveData.postError(HandleErrMessage.getCustomErrorMessage(t));
            }
        });
        // The holder is returned before any result exists, since the callback runs later; callers
        // must observe it rather than read its value right away.
        return orderLiveData;
    }

    /**
     * Same flow as getOrders, but the whole OrderDetails body is posted and the driver status is
     * not touched. orderId is sent unchanged.
     */
    public LiveData<StateData<OrderDetails>> getOrdersDetails(int orderId) {
        StateLiveData<OrderDetails> orderLiveData = new StateLiveData<>();
        orderLiveData.postLoading();
        apiService.getOrdersDetails(orderId).enqueue(new Callback<OrderDetails>() {
            @Override
            public void onResponse(@NonNull Call<OrderDetails> call, @NonNull Response<OrderDetails> response) {
                if (response.isSuccessful() && response.body() != null) {
                    orderLiveData.postSuccess(response.body());
                } else if (response.code() == 401) {
                    orderLiveData.postNotAuth();
                } else {
                    try {
                        String errMessage = new JSONObject(response.errorBody() == null ? "" : response.errorBody().string()).getString("error");
                        orderLiveData.postError(errMessage);
                    } catch (JSONException e) {
                        orderLiveData.postError(BeeDriverApp.getAppContext().getString(R.string.unknownError));
                        e.printStackTrace();
                    } catch (IOException e) {
                        orderLiveData.postError(BeeDriverApp.getAppContext().getString(R.string.unknownError));
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<OrderDetails> call, @NonNull Throwable t) {
                orderLiveData.postError(HandleErrMessage.getCustomErrorMessage(t));
            }
        });
        return orderLiveData;
    }

    /**
     * On success the returned holder carries the ResponseBody object itself; its content is left
     * for the caller to read.
     */
    public StateLiveData acceptOrder(int orderId, int billDriverId, Location location) {
        StateLiveData<ResponseBody> orderLiveData = new StateLiveData<>();
        orderLiveData.postLoading();
        // A null location does not stop the request: it goes out with both coordinates at 0.0, for
        // example lat=0.0 and lng=0.0 instead of an error.
        double lat = 0.0D, lng = 0.0D;
        if (location != null) {
            lat = location.getLatitude();
            lng = location.getLongitude();
        }
        apiService.acceptDelivery(orderId, billDriverId, lat, lng).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (response.isSuccessful() && response.body() != null) {
                    orderLiveData.postSuccess(response.body());
                } else if (response.code() == 401) {
                    orderLiveData.postNotAuth();
                } else {
                    try {
                        String errMessage = new JSONObject(response.errorBody() == null ? "" : response.errorBody().string()).getString("error");
                        orderLiveData.postError(errMessage);
                    } catch (JSONException e) {
                        orderLiveData.postError(BeeDriverApp.getAppContext().getString(R.string.unknownError));
                        e.printStackTrace();
                    } catch (IOException e) {
                        orderLiveData.postError(BeeDriverApp.getAppContext().getString(R.string.unknownError));
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                orderLiveData.postError(HandleErrMessage.getCustomErrorMessage(t));
            }
        });
        return orderLiveData;
    }

    /**
     * The amount is passed through to outForDelivery unchanged. This method does not check it.
     */
    public LiveData<StateData<OutForDelivery>> outForDelivery(int orderId, int billDriverId, String amount) {
        StateLiveData<OutForDelivery> orderLiveData = new StateLiveData<>();
        orderLiveData.postLoading();
        apiService.outForDelivery(orderId, billDriverId, amount).enqueue(new Callback<OutForDelivery>() {
            @Override
            public void onResponse(@NonNull Call<OutForDelivery> call, @NonNull Response<OutForDelivery> response) {
                // Success posts the OutForDelivery body as received, with no field of it checked
                // here.
                if (response.isSuccessful() && response.body() != null) {
                    orderLiveData.postSuccess(response.body());
                } else if (response.code() == 401) {
                    orderLiveData.postNotAuth();
                } else {
                    try {
                        String errMessage = new JSONObject(response.errorBody() == null ? "" : response.errorBody().string()).getString("error");
                        orderLiveData.postError(errMessage);
                    } catch (JSONException e) {
                        orderLiveData.postError(BeeDriverApp.getAppContext().getString(R.string.unknownError));
                        e.printStackTrace();
                    } catch (IOException e) {
                        orderLiveData.postError(BeeDriverApp.getAppContext().getString(R.string.unknownError));
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<OutForDelivery> call, @NonNull Throwable t) {
                orderLiveData.postError(HandleErrMessage.getCustomErrorMessage(t));
            }
        });
        return orderLiveData;
    }

    /**
     * Unwraps the DriverStatement wrapper to its list of DriverStatementResponse before posting,
     * so observers never see the wrapper.
     */
    public LiveData<StateData<List<DriverStatementResponse>>> getDriverStatement() {
        StateLiveData<List<DriverStatementResponse>> driverStatementLiveData = new StateLiveData<>();
        driverStatementLiveData.postLoading();
        apiService.driverStatement().enqueue(new Callback<DriverStatement>() {
            @Override
            public void onResponse(@NonNull Call<DriverStatement> call, @NonNull Response<DriverStatement> response) {
                if (response.isSuccessful() && response.body() != null) {
                    driverStatementLiveData.postSuccess(response.body().getDriverStatementResponses());
                } else if (response.code() == 401) {
                    driverStatementLiveData.postNotAuth();
                } else {
                    try {
                        String errMessage = new JSONObject(response.errorBody() == null ? "" : response.errorBody().string()).getString("error");
                        driverStatementLiveData.postError(errMessage);
                    } catch (JSONException e) {
                        driverStatementLiveData.postError(BeeDriverApp.getAppContext().getString(R.string.unknownError));
                        e.printStackTrace();
                    } catch (IOException e) {
                        driverStatementLiveData.postError(BeeDriverApp.getAppContext().getString(R.string.unknownError));
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<DriverStatement> call, @NonNull Throwable t) {
                driverStatementLiveData.postError(HandleErrMessage.getCustomErrorMessage(t));
            }
        });
        return driverStatementLiveData;
    }

    /**
     * Amount, note and coordinates go to the endpoint as given. The coordinates are primitives, so
     * unlike acceptOrder there is no null case; the caller chooses what to send when it has no
     * position.
     */
    public LiveData<StateData<Object>> deliveredOrder(int orderId, int billDriverId, String amount,
                                                      String note, double latitude, double longitude) {
        // Typed as Object, so observers get the successful ResponseBody only as an Object and must
        // cast it.
        StateLiveData<Object> orderLiveData = new StateLiveData<>();
        orderLiveData.postLoading();
        apiService.deliveredForDelivery(orderId, billDriverId, amount, note,
                latitude, longitude).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (response.isSuccessful() && response.body() != null) {
                    orderLiveData.postSuccess(response.body());
                } else if (response.code() == 401) {
                    orderLiveData.postNotAuth();
                } else {
                    try {
                        String errMessage = new JSONObject(response.errorBody() == null ? "" : response.errorBody().string()).getString("error");
                        orderLiveData.postError(errMessage);
                    } catch (JSONException e) {
                        orderLiveData.postError(BeeDriverApp.getAppContext().getString(R.string.unknownError));
                        e.printStackTrace();
                    } catch (IOException e) {
                        orderLiveData.postError(BeeDriverApp.getAppContext().getString(R.string.unknownError));
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                orderLiveData.postError(HandleErrMessage.getCustomErrorMessage(t));
            }
        });
        return orderLiveData;
    }

    /**
     * Unwraps RefusedReasonRes to its data list before posting.
     */
    public LiveData<StateData<List<RefusedReason>>> refusedReason() {
        StateLiveData<List<RefusedReason>> refusedReasonLiveData = new StateLiveData<>();
        refusedReasonLiveData.postLoading();
        apiService.refusedReason().enqueue(new Callback<RefusedReasonRes>() {
            @Override
            public void onResponse(@NonNull Call<RefusedReasonRes> call, @NonNull Response<RefusedReasonRes> response) {
                if (response.isSuccessful() && response.body() != null) {
                    refusedReasonLiveData.postSuccess(response.body().getData());
                } else if (response.code() == 401) {
                    refusedReasonLiveData.postNotAuth();
                } else {
                    try {
                        String errMessage = new JSONObject(response.errorBody() == null ? "" : response.errorBody().string()).getString("error");
                        refusedReasonLiveData.postError(errMessage);
                    } catch (JSONException e) {
                        refusedReasonLiveData.postError(BeeDriverApp.getAppContext().getString(R.string.unknownError));
                        e.printStackTrace();
                    } catch (IOException e) {
                        refusedReasonLiveData.postError(BeeDriverApp.getAppContext().getString(R.string.unknownError));
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<RefusedReasonRes> call, @NonNull Throwable t) {
                refusedReasonLiveData.postError(HandleErrMessage.getCustomErrorMessage(t));
            }
        });
        return refusedReasonLiveData;
    }

    /**
     * reasonId is sent as given. The value is expected to identify one of the reasons
     * returned by refusedReason.
     */
    public StateLiveData sendRefusedOrder(int orderId, int billDriverId, int reasonId, String note) {
        StateLiveData<ResponseBody> orderLiveData = new StateLiveData<>();
        orderLiveData.postLoading();
        // A refusal is sent to the notDelivered endpoint together with the chosen reason and the
        // free-text note.
        apiService.notDelivered(orderId, billDriverId, reasonId, note).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (response.isSuccessful() && response.body() != null) {
                    orderLiveData.postSuccess(response.body());
                } else if (response.code() == 401) {
                    orderLiveData.postNotAuth();
                } else {
                    try {
                        String errMessage = new JSONObject(response.errorBody() == null ? "" : response.errorBody().string()).getString("error");
                        orderLiveData.postError(errMessage);
                    } catch (JSONException e) {
                        orderLiveData.postError(BeeDriverApp.getAppContext().getString(R.string.unknownError));
                        e.printStackTrace();
                    } catch (IOException e) {
                        orderLiveData.postError(BeeDriverApp.getAppContext().getString(R.string.unknownError));
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                orderLiveData.postError(HandleErrMessage.getCustomErrorMessage(t));
            }
        });
        return orderLiveData;
    }

    /**
     * No thread switch happens here; the DAO call runs on whatever thread calls this method.
     */
    public void saveAcceptedOrder(AcceptedOrder acceptedOrder) {
        acceptedOrderDao.save(acceptedOrder);
    }

    /**
     * Removes the given order through the DAO; which stored row matches it is decided by the DAO.
     */
    public void deleteAcceptedOrder(AcceptedOrder acceptedOrder) {
        acceptedOrderDao.delete(acceptedOrder);
    }

    /**
     * Returns the DAO's list directly, not wrapped in LiveData or StateData, so there is no
     * loading or error state for the caller to observe.
     */
    public List<AcceptedOrder> getAllAcceptedOrder() {
        return acceptedOrderDao.allAcceptedOrder();
    }

    /**
     * Clears every stored accepted order through the DAO; no request is sent to the server.
     */
    public void deleteAllSaveOrder() {
        acceptedOrderDao.deleteAllAcceptedOrder();
    }
}
