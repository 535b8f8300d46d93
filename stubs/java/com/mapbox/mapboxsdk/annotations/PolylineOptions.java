// Stand-in for the Mapbox Maps SDK's PolylineOptions: points, colour and width of a line to add; not the real library.
package com.mapbox.mapboxsdk.annotations;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PolylineOptions {

    private final List<LatLng> points = new ArrayList<>();
    private int color = Color.BLACK;
    private float width = 10f;

    @NonNull
    public PolylineOptions add(@NonNull LatLng... points) {
        this.points.addAll(Arrays.asList(points));
        return this;
    }

    @NonNull
    public PolylineOptions color(int color) {
        this.color = color;
        return this;
    }

    @NonNull
    public PolylineOptions width(float width) {
        this.width = width;
        return this;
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
