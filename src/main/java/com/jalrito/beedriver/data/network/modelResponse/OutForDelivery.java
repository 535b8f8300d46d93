package com.jalrito.beedriver.data.network.modelResponse;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of out_for_delivery: the bill's new driver status and the amount the server recorded.
 */
public class OutForDelivery {
    @SerializedName("msg")
    private String msg;
    /**
     * The int fields stay 0 when their keys are missing, so a missing id and an id of 0 look the
     * same.
     */
    @SerializedName("bill_id")
    private int billId;
    @SerializedName("bill_driver_id")
    private int billDriverId;
    @SerializedName("bill_driver_status")
    private int billDriverStatus;
    /**
     * Kept as the String received, like the totals of BillsOrder.
     */
    @SerializedName("amount")
    private String amount;

    public String getMsg() {
        return msg;
    }

    public int getBillId() {
        return billId;
    }

    public int getBillDriverId() {
        return billDriverId;
    }

    public int getBillDriverStatus() {
        return billDriverStatus;
    }

    public String getAmount() {
        return amount;
    }
}
