// Stand-in for the Mapbox Maps SDK's MapboxMapOptions: the initial camera; not the real library.
package com.mapbox.mapboxsdk.maps;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.mapboxsdk.camera.CameraPosition;

public class MapboxMapOptions {

    private CameraPosition cameraPosition;

    @NonNull
    public MapboxMapOptions camera(@Nullable CameraPosition cameraPosition) {
        this.cameraPosition = cameraPosition;
        return this;
    }

    @Nullable
    public CameraPosition getCamera() {
        return cameraPosition;
    }
}
