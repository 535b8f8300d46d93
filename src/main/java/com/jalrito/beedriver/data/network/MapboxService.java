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
     * The path after the base URL is inserted as given; encoded = true keeps any slashes in it.
     */
    @GET("{path}")
    Call<MapBoxDirectionRoutes> getDirection(@Path(value = "path", encoded = true) String path, @Query("access_token") String apiKey);
}
