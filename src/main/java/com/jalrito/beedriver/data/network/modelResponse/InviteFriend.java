package com.jalrito.beedriver.data.network.modelResponse;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of drivers_invitation: the server's message, shown to the driver.
 */
public class InviteFriend {
    @SerializedName("msg")
    private String msg;

    /**
     * Null when the reply has no "msg" key.
     */
    public String getMsg() {
        return msg;
    }
}
