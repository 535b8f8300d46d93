// Stand-in for the Mapbox Maps SDK's Polyline: a line annotation kept by a MapboxMap; not the real library.
package com.mapbox.mapboxsdk.annotations;

import androidx.annotation.NonNull;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {

    private final List<LatLng> points;
    private final int color;
    private final float width;
    private MapboxMap mapboxMap;

    public Polyline(@NonNull PolylineOptions options) {
        points = new ArrayList<>(options.getPoints());
        color = options.getColor();
        width = options.getWidth();
    }

    public void setMapboxMap(MapboxMap mapboxMap) {
        this.mapboxMap = mapboxMap;
    }

    /**
     * Takes the line off the map it was added to; nothing happens once it is off.
     */
    public void remove() {
        if (mapboxMap != null) {
            MapboxMap map = mapboxMap;
            mapboxMap = null;
            map.removePolyline(this);
        }
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }
}
