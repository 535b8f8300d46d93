/*
 * Declares the driver app's HTTP endpoints for Retrofit; each method only builds a Call, which the
 * caller must execute or enqueue before any request is sent. Form-encoded POSTs send their
 * arguments as @Field values, and GETs take query parameters. Orders arrive as Order (a list of
 * BillsOrder) from getOrders or changeLocation, and one bill arrives as OrderDetails from
 * getOrdersDetails. The bill actions (out for delivery, accept, delivered, not delivered) send
 * back the bill_id and bill_driver_id held in a BillsOrder.
 */
package com.jalrito.beedriver.data.network;

import com.jalrito.beedriver.data.network.modelResponse.AuthResponse;
import com.jalrito.beedriver.data.network.modelResponse.CheckInOut;
import com.jalrito.beedriver.data.network.modelResponse.DriverStatement;
import com.jalrito.beedriver.data.network.modelResponse.InviteFriend;
import com.jalrito.beedriver.data.network.modelResponse.Order;
import com.jalrito.beedriver.data.network.modelResponse.OrderDetails;
import com.jalrito.beedriver.data.network.modelResponse.OutForDelivery;
import com.jalrito.beedriver.data.network.modelResponse.RefusedReasonRes;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {
    /**
     * The reply is parsed into AuthResponse by the converter configured on the Retrofit instance;
     * all four values go out as form fields.
     */
    @FormUrlEncoded
    @POST("users/login/format/json")
    Call<AuthResponse> login(@Field("email") String email, @Field("password") String password,
                             @Field("imei") String deviceId, @Field("token") String firebaseToken);


    /**
     * Returns a raw ResponseBody rather than a model, so the caller must read it and close it;
     * vehicle and type are sent as integer text.
     */
    @FormUrlEncoded
    @POST("drivers/add_drivers_register/format/json")
    Call<ResponseBody> signUp(@Field("name") String name, @Field("mobile") String mobile,
                      @Field("vehicle_type") int vehicle, @Field("type") int type);

    @GET("drivers/get_orders?format=json")
    Call<Order> getOrders();

    @GET("drivers/delivery_refused_reasons?format=json")
    Call<RefusedReasonRes> refusedReason();


    /**
     * Retrofit appends bill_id after the query already in the path, giving for example
     * bills/show?format=json&bill_id=42.
     */
    @GET("bills/show?format=json")
    Call<OrderDetails> getOrdersDetails(@Query("bill_id") int bill_id);

    @FormUrlEncoded
    @POST("drivers/check_in_out/format/json")
    Call<CheckInOut> checkInOut(@Field("status") int status);

    /**
     * amount is sent exactly as the given string, with no number formatting applied here.
     */
    @FormUrlEncoded
    @POST("bills/out_for_delivery/format/json")
    Call<OutForDelivery> outForDelivery(@Field("bill_id") int bill_id, @Field("bill_driver_id") int bill_driver_id,
                                              @Field("amount") String amount);

    /**
     * Retrofit sends the doubles through String.valueOf, so a latitude of 30.05 goes out as
     * "30.05".
     */
    @FormUrlEncoded
    @POST("bills/accept_delivery/format/json")
    Call<ResponseBody> acceptDelivery(@Field("bill_id") int bill_id, @Field("bill_driver_id") int bill_driver_id,
                                      @Field("lat") double lat, @Field("lng") double lng);

    @FormUrlEncoded
    @POST("bills/delivered/format/json")
    Call<ResponseBody> deliveredForDelivery(@Field("bill_id") int bill_id, @Field("bill_driver_id") int bill_driver_id,
                                            @Field("amount") String amount, @Field("note") String note,
                                            @Field("lat") double lat, @Field("lng") double lng);

    /**
     * reason_id and msg go with the same two bill identifiers as the other bill actions; the reply
     * comes back unparsed.
     */
    @FormUrlEncoded
    @POST("bills/not_delivered/format/json")
    Call<ResponseBody> notDelivered(@Field("bill_id") int bill_id, @Field("bill_driver_id") int bill_driver_id,
                                    @Field("reason_id") int reason_id, @Field("msg") String msg);


    @GET("drivers/driver_statment?format=json")
    Call<DriverStatement> driverStatement();

    @FormUrlEncoded
    @POST("drivers/drivers_invitation/format/json")
    Call<InviteFriend> inviteFriend(@Field("number") String number);

    /**
     * Returns the same Order type as getOrders, so one parsing path handles both replies.
     */
    @FormUrlEncoded
    @POST("drivers/change_location/format/json")
    Call<Order> changeLocation(@Field("lat") double lat, @Field("lng") double lng);


    /**
     * Unlike the other GETs, the format is given as a path segment rather than a query parameter.
     */
    @GET("drivers/gps_error/format/json")
    Call<ResponseBody> gpsErr();

    /**
     * This path has no format suffix; distance is a double sent as text.
     */
    @FormUrlEncoded
    @POST("drivers/near_by_driver")
    Call<ResponseBody> nearRestaurantNotification(@Field("bill_id")int billId,@Field("distance")double distance);


}
