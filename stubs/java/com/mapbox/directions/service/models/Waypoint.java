// Stand-in for the old Mapbox directions client's Waypoint: a longitude/latitude point; not the real library.
package com.mapbox.directions.service.models;

public class Waypoint {

    private final double longitude;
    private final double latitude;

    public Waypoint(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }
}
