// Stand-in for the old Mapbox directions client's RouteGeometry: a line of [lng, lat] pairs; not the real library.
package com.mapbox.directions.service.models;

import java.util.ArrayList;
import java.util.List;

public class RouteGeometry {

    private List<List<Double>> coordinates;

    public List<List<Double>> getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(List<List<Double>> coordinates) {
        this.coordinates = coordinates;
    }

    /**
     * One waypoint per [lng, lat] pair, in order; none when there are no coordinates.
     */
    public List<Waypoint> getWaypoints() {
        List<Waypoint> waypoints = new ArrayList<>();
        if (coordinates != null) {
            for (List<Double> pair : coordinates) {
                waypoints.add(new Waypoint(pair.get(0), pair.get(1)));
            }
        }
        return waypoints;
    }
}
