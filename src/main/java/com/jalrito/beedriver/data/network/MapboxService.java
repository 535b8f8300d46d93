package com.jalrito.beedriver.data.network;

import com.jalrito.beedriver.data.network.modelResponse.MapBoxDirectionRoutes;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * A separate Retrofit interface, built against a Mapbox base URL.
 */
public interface MapboxService {

    /**
     * The whole relative path, including profile and coordinates, is passed as one encoded path
     * segment.
     */
    @GET("{di}")
    Call<MapBoxDirectionRoutes> getDirection(@Path(value = "di", encoded = true) String dir, @Query("access_token") String apiKey);
}
