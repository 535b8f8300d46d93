// Stand-in for the old Mapbox directions client's DirectionsRoute: the route's geometry; not the real library.
package com.mapbox.directions.service.models;

public class DirectionsRoute {

    private RouteGeometry geometry;

    public RouteGeometry getGeometry() {
        return geometry;
    }

    public void setGeometry(RouteGeometry geometry) {
        this.geometry = geometry;
    }
}
