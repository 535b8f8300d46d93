// Stand-in for the Mapbox Maps SDK's Marker: a point annotation kept by a MapboxMap; not the real library.
package com.mapbox.mapboxsdk.annotations;

import androidx.annotation.NonNull;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;

public class Marker {

    private final LatLng position;
    private final Icon icon;
    private final String title;
    private MapboxMap mapboxMap;

    public Marker(@NonNull MarkerOptions options) {
        position = options.getPosition();
        icon = options.getIcon();
        title = options.getTitle();
    }

    public void setMapboxMap(MapboxMap mapboxMap) {
        this.mapboxMap = mapboxMap;
    }

    /**
     * Takes the marker off the map it was added to; nothing happens once it is off.
     */
    public void remove() {
        if (mapboxMap != null) {
            MapboxMap map = mapboxMap;
            mapboxMap = null;
            map.removeMarker(this);
        }
    }

    public LatLng getPosition() {
        return position;
    }

    public Icon getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
