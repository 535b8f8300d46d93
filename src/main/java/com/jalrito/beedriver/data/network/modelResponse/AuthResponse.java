package com.jalrito.beedriver.data.network.modelResponse;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of login; the signed-in driver is under the "user" key.
 */
public class AuthResponse {
    @SerializedName("user")
    private User user;

    /**
     * Null when the reply has no "user" key.
     */
    public User getUser() {
        return user;
    }
}
