// Stand-in for the Mapbox Maps SDK's LocationComponent: activation, enabled flag, camera and render modes and
// the last location kept as state; in tracking mode the map camera follows the location. Not the real library.
package com.mapbox.mapboxsdk.location;

import android.annotation.SuppressLint;
import android.location.Location;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.android.core.location.LocationEngine;
import com.mapbox.android.core.location.LocationEngineCallback;
import com.mapbox.android.core.location.LocationEngineProvider;
import com.mapbox.android.core.location.LocationEngineRequest;
import com.mapbox.android.core.location.LocationEngineResult;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.location.modes.CameraMode;
import com.mapbox.mapboxsdk.location.modes.RenderMode;
import com.mapbox.mapboxsdk.maps.MapboxMap;

public final class LocationComponent {

    private static final String TAG = "LocationComponent";
    private static final long DEFAULT_INTERVAL_MILLIS = 1000L;

    private final MapboxMap mapboxMap;
    private boolean activated;
    private boolean enabled;
    private int cameraMode = CameraMode.NONE;
    private int renderMode = RenderMode.NORMAL;
    private Location lastLocation;
    /** Set on activation when the options ask for the default engine; feeds forceLocationUpdate while enabled. */
    private LocationEngine locationEngine;
    private final LocationEngineCallback<LocationEngineResult> engineCallback = new LocationEngineCallback<LocationEngineResult>() {
        @Override
        public void onSuccess(LocationEngineResult result) {
            if (result.getLastLocation() != null) {
                forceLocationUpdate(result.getLastLocation());
            }
        }

        @Override
        public void onFailure(@NonNull Exception exception) {
            Log.e(TAG, "Location engine failure", exception);
        }
    };

    public LocationComponent(@NonNull MapboxMap mapboxMap) {
        this.mapboxMap = mapboxMap;
    }

    /**
     * Only the activated flag and the engine choice come from the options here; the SDK also
     * requires a fully loaded map style and throws without one.
     */
    public void activateLocationComponent(@NonNull LocationComponentActivationOptions options) {
        activated = true;
        locationEngine = options.useDefaultLocationEngine()
                ? LocationEngineProvider.getBestLocationEngine(options.context())
                : null;
    }

    @SuppressLint("MissingPermission")
    public void setLocationComponentEnabled(boolean enabled) {
        checkActivated();
        this.enabled = enabled;
        if (locationEngine != null) {
            if (enabled) {
                locationEngine.requestLocationUpdates(new LocationEngineRequest.Builder(DEFAULT_INTERVAL_MILLIS)
                        .setPriority(LocationEngineRequest.PRIORITY_HIGH_ACCURACY).build(), engineCallback, Looper.getMainLooper());
            } else {
                locationEngine.removeLocationUpdates(engineCallback);
            }
        }
        followLocation();
    }

    public void setCameraMode(int cameraMode) {
        checkActivated();
        this.cameraMode = cameraMode;
        followLocation();
    }

    public void setRenderMode(int renderMode) {
        checkActivated();
        this.renderMode = renderMode;
    }

    public void forceLocationUpdate(@Nullable Location location) {
        checkActivated();
        lastLocation = location;
        followLocation();
    }

    public boolean isLocationComponentActivated() {
        return activated;
    }

    public boolean isLocationComponentEnabled() {
        return enabled;
    }

    public int getCameraMode() {
        return cameraMode;
    }

    public int getRenderMode() {
        return renderMode;
    }

    @Nullable
    public Location getLastKnownLocation() {
        return lastLocation;
    }

    private void followLocation() {
        if (enabled && cameraMode == CameraMode.TRACKING && lastLocation != null) {
            // The camera jumps at once to the new point at the current zoom, whereas the SDK eases
            // it there with an animation.
            mapboxMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()),
                    mapboxMap.getCameraPosition().zoom));
        }
    }

    private void checkActivated() {
        if (!activated) {
            throw new IllegalStateException("The LocationComponent has to be activated with one of the "
                    + "LocationComponent#activateLocationComponent overloads before any other methods are invoked.");
        }
    }
}
