// Stand-in for the Mapbox Maps SDK's Style: the loaded style's URI, no layers or sources; not the real library.
package com.mapbox.mapboxsdk.maps;

import androidx.annotation.NonNull;

public class Style {

    public static final String MAPBOX_STREETS = "mapbox://styles/mapbox/streets-v11";

    private final String uri;

    Style(String uri) {
        this.uri = uri;
    }

    @NonNull
    public String getUri() {
        return uri;
    }

    public interface OnStyleLoaded {

        void onStyleLoaded(@NonNull Style style);
    }
}
