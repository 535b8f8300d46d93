// Stand-in for the Mapbox Maps SDK's LatLng: a latitude/longitude pair; not the real library.
package com.mapbox.mapboxsdk.geometry;

import androidx.annotation.NonNull;

public class LatLng {

    private double latitude;
    private double longitude;

    public LatLng() {
        this(0.0, 0.0);
    }

    /**
     * Any value is accepted here, NaN included; the SDK's LatLng rejects NaN and latitudes outside
     * -90 to 90.
     */
    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LatLng)) {
            return false;
        }
        LatLng other = (LatLng) o;
        return Double.compare(latitude, other.latitude) == 0 && Double.compare(longitude, other.longitude) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * Double.hashCode(latitude) + Double.hashCode(longitude);
    }

    @NonNull
    @Override
    public String toString() {
        return "LatLng [latitude=" + latitude + ", longitude=" + longitude + "]";
    }
}
