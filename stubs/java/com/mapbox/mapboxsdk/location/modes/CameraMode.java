// Stand-in for the Mapbox Maps SDK's CameraMode: how the camera follows the device location; not the real library.
package com.mapbox.mapboxsdk.location.modes;

public final class CameraMode {

    /** The camera does not follow the location. */
    public static final int NONE = 8;
    /** The camera centres on each new location. */
    public static final int TRACKING = 24;

    private CameraMode() {
    }
}
