package com.jalrito.beedriver.data.network.utils;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the Mapbox directions API (MapboxService). The base ends with the driving profile,
 * so the relative path MapboxService sends is just the "lng,lat;lng,lat" coordinates.
 */
public class RetrofitSingleton {

    private static final String DIRECTIONS_BASE_URL = "https://api.mapbox.com/directions/v5/mapbox/driving/";

    /**
     * Read and written only inside the synchronized getter, under the class lock.
     */
    private static Retrofit retrofit;

    private RetrofitSingleton() {
    }

    /**
     * The base comes from the system property beedriver.directions_url, falling back to
     * DIRECTIONS_BASE_URL. The instance is kept and built again only when that base changes.
     */
    public static synchronized Retrofit getRetrofitInstance() {
        String baseUrl = System.getProperty("beedriver.directions_url", DIRECTIONS_BASE_URL);
        // Compares the whole base string, so a changed property leads to a rebuild on the next
        // call. Retrofit requires the base to end with "/".
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
