/*
 * Wraps the driver statement reply, whose response array Gson maps to a list of
 * DriverStatementResponse; a missing key leaves the list null.
 */
package com.jalrito.beedriver.data.network.modelResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DriverStatement {

    @SerializedName("response")
    private List<DriverStatementResponse> driverStatementResponses;

    public void setDriverStatementResponses(List<DriverStatementResponse> driverStatementResponses) {
        this.driverStatementResponses = driverStatementResponses;
    }

    public List<DriverStatementResponse> getDriverStatementResponses() {
        return driverStatementResponses;
    }
}
