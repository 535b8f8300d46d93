/*
 * Reply of getOrders and changeLocation: a bills list of BillsOrder and an integer driver_status.
 * It is Serializable, which works because BillsOrder is too; a missing bills key leaves null.
 */
package com.jalrito.beedriver.data.network.modelResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Order implements Serializable {
    @SerializedName("bills")
    private List<BillsOrder> bills;

    @SerializedName("driver_status")
    private int driverStatus;

    public void setBills(List<BillsOrder> bills) {
        this.bills = bills;
    }

    public void setDriverStatus(int driverStatus) {
        this.driverStatus = driverStatus;
    }

    public List<BillsOrder> getBills() {
        return bills;
    }

    public int getDriverStatus() {
        return driverStatus;
    }
}
