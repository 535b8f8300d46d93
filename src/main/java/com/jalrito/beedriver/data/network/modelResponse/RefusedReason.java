package com.jalrito.beedriver.data.network.modelResponse;

import com.google.gson.annotations.SerializedName;

/**
 * One reason an order could not be delivered; its id is sent back as reason_id.
 */
public class RefusedReason {
    /**
     * Stays 0 when the key is missing.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("msg")
    private String msg;
    @SerializedName("code")
    private String code;

    public RefusedReason(int id, String msg, String code) {
        this.id = id;
        this.msg = msg;
        this.code = code;
    }

    public int getId() {
        return id;
    }

    public String getMsg() {
        return msg;
    }
}
