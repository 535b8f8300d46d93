// Stand-in for the Mapbox Maps SDK's LatLngBounds: the box around the included points; not the real library.
package com.mapbox.mapboxsdk.geometry;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class LatLngBounds {

    private final double latNorth;
    private final double latSouth;
    private final double lonEast;
    private final double lonWest;

    private LatLngBounds(double latNorth, double lonEast, double latSouth, double lonWest) {
        this.latNorth = latNorth;
        this.lonEast = lonEast;
        this.latSouth = latSouth;
        this.lonWest = lonWest;
    }

    public double getLatNorth() {
        return latNorth;
    }

    public double getLatSouth() {
        return latSouth;
    }

    public double getLonEast() {
        return lonEast;
    }

    public double getLonWest() {
        return lonWest;
    }

    @NonNull
    public LatLng getCenter() {
        return new LatLng((latNorth + latSouth) / 2, (lonEast + lonWest) / 2);
    }

    public static final class Builder {

        private final List<LatLng> points = new ArrayList<>();

        @NonNull
        public Builder include(@NonNull LatLng latLng) {
            points.add(latLng);
            return this;
        }

        @NonNull
        public LatLngBounds build() {
            // The SDK throws its own InvalidLatLngBoundsException here; this stub throws
            // IllegalStateException, so code catching the SDK type would miss it.
            if (points.size() < 2) {
                throw new IllegalStateException("Cannot create a LatLngBounds from " + points.size() + " items");
            }
            double north = -90, south = 90, east = -180, west = 180;
            for (LatLng point : points) {
                north = Math.max(north, point.getLatitude());
                south = Math.min(south, point.getLatitude());
                east = Math.max(east, point.getLongitude());
                west = Math.min(west, point.getLongitude());
            }
            return new LatLngBounds(north, east, south, west);
        }
    }
}
