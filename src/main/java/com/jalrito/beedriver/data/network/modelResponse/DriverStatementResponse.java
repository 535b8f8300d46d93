package com.jalrito.beedriver.data.network.modelResponse;

import com.google.gson.annotations.SerializedName;

/**
 * One line of the driver's statement: a delivered bill, what was collected for it and the running
 * balance. Money values are kept as the Strings received; amount is null when none was recorded.
 */
public class DriverStatementResponse {
    /**
     * Gson fills each field from its key; a missing key leaves that field null.
     */
    @SerializedName("restaurant_queue")
    private String restaurantQueue;
    @SerializedName("restaurant_name")
    private String restaurantName;
    @SerializedName("net_total")
    private String netTotal;
    @SerializedName("delivery")
    private String delivery;
    @SerializedName("amount")
    private String amount;
    @SerializedName("difference")
    private String difference;
    @SerializedName("note")
    private String note;
    @SerializedName("date")
    private String date;
    /**
     * Kept as the server sent it; this class does no arithmetic on these Strings.
     */
    @SerializedName("balance")
    private String balance;

    public String getRestaurantQueue() {
        return restaurantQueue;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public String getNetTotal() {
        return netTotal;
    }

    public String getDelivery() {
        return delivery;
    }

    public String getAmount() {
        return amount;
    }

    public String getDifference() {
        return difference;
    }

    public String getNote() {
        return note;
    }

    public String getDate() {
        return date;
    }

    public String getBalance() {
        return balance;
    }
}
