// Stand-in for the Mapbox Maps SDK's MarkerOptions: position, icon and title of a marker to add; not the real library.
package com.mapbox.mapboxsdk.annotations;

import androidx.annotation.NonNull;

import com.mapbox.mapboxsdk.geometry.LatLng;

public final class MarkerOptions {

    private LatLng position;
    private Icon icon;
    private String title;

    @NonNull
    public MarkerOptions position(@NonNull LatLng position) {
        this.position = position;
        return this;
    }

    @NonNull
    public MarkerOptions icon(Icon icon) {
        this.icon = icon;
        return this;
    }

    @NonNull
    public MarkerOptions title(String title) {
        this.title = title;
        return this;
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
