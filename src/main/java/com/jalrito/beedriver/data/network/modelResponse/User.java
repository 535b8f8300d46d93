package com.jalrito.beedriver.data.network.modelResponse;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in driver as login returns it. Ids are kept as the Strings the server sends.
 */
public class User {
    /**
     * Every field except connectionChannel is a String and is null when its key is missing.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("email")
    private String email;
    @SerializedName("vehicle_id")
    private String vehicleId;
    @SerializedName("driver_imei")
    private String driverImei;
    @SerializedName("driver_city")
    private String driverCity;
    /**
     * 1 means notifications come through APN; defaults to 0 when the key is missing.
     */
    @SerializedName("connection_channel")
    private int connectionChannel;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public String getDriverImei() {
        return driverImei;
    }

    public String getDriverCity() {
        return driverCity;
    }

    public int getConnectionChannel() {
        return connectionChannel;
    }
}
