// Stand-in for the Mapbox Maps SDK's CameraUpdate: yields the camera a map should move to; not the real library.
package com.mapbox.mapboxsdk.camera;

import androidx.annotation.NonNull;

import com.mapbox.mapboxsdk.maps.MapboxMap;

public interface CameraUpdate {

    @NonNull
    CameraPosition getCameraPosition(@NonNull MapboxMap mapboxMap);
}
