package com.jalrito.beedriver.data.network.modelResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wraps the reasons list found under the "data" key. It is null if that key is absent.
 */
public class RefusedReasonRes {
    @SerializedName("data")
    private List<RefusedReason> data;

    /**
     * May be null; check before iterating.
     */
    public List<RefusedReason> getData() {
        return data;
    }
}
