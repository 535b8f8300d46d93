// Stand-in for the Mapbox Maps SDK's Mapbox: keeps the access token; not the real library.
package com.mapbox.mapboxsdk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class Mapbox {

    private static Mapbox instance;

    private String accessToken;

    private Mapbox(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Creates the single instance on the first call; later calls replace the token.
     */
    @NonNull
    public static synchronized Mapbox getInstance(@NonNull Context context, @Nullable String accessToken) {
        if (instance == null) {
            instance = new Mapbox(accessToken);
        } else {
            instance.accessToken = accessToken;
        }
        return instance;
    }

    @Nullable
    public static synchronized String getAccessToken() {
        return instance == null ? null : instance.accessToken;
    }
}
