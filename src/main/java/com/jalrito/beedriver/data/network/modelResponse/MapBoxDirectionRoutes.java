/*
 * Holds the routes array of the reply from MapboxService.getDirection; each entry is read as a
 * MapboxDirection.
 */
package com.jalrito.beedriver.data.network.modelResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MapBoxDirectionRoutes {
    @SerializedName("routes")
    private List<MapboxDirection> routes;

    public void setRoutes(List<MapboxDirection> routes) {
        this.routes = routes;
    }

    public List<MapboxDirection> getRoutes() {
        return routes;
    }
}
