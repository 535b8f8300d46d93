/*
 * Parses the check-in/out reply: data is a boolean flag and connection_channel is an integer;
 * absent keys leave false and 0.
 */
package com.jalrito.beedriver.data.network.modelResponse;

import com.google.gson.annotations.SerializedName;

public class CheckInOut {
    @SerializedName("connection_channel")
    private int connectionChannel;
    @SerializedName("data")
    private boolean data;

    public void setConnectionChannel(int connectionChannel) {
        this.connectionChannel = connectionChannel;
    }

    public void setData(boolean data) {
        this.data = data;
    }

    public boolean isData() {
        return data;
    }

    public int getConnectionChannel() {
        return connectionChannel;
    }
}
