/*
 * Reply of getOrdersDetails: the single bill object under the key bill, parsed into BillsOrder, or
 * null when absent.
 */
package com.jalrito.beedriver.data.network.modelResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderDetails implements Serializable {
    @SerializedName("bill")
    private BillsOrder bill;

    public void setBill(BillsOrder bill) {
        this.bill = bill;
    }

    public BillsOrder getBill() {
        return bill;
    }

}
