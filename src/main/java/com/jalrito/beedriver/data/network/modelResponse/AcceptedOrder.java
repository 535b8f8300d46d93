package com.jalrito.beedriver.data.network.modelResponse;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity of an order the driver accepted: the bill id as key, the restaurant position, and
 * whether the restaurant was already told that the driver is near.
 */
@Entity
public class AcceptedOrder {
    /**
     * Not generated: set billId before saving. Saving the same billId again replaces the stored
     * row.
     */
    @PrimaryKey
    private int billId;
    private double lat;
    private double lng;
    /**
     * Stored as 1 or 0; any nonzero value reads back as true.
     */
    private boolean submit;

    public int getBillId() {
        return billId;
    }

    public void setBillId(int billId) {
        this.billId = billId;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public boolean isSubmit() {
        return submit;
    }

    public void setSubmit(boolean submit) {
        this.submit = submit;
    }
}
