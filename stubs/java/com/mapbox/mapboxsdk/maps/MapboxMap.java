// Stand-in for the Mapbox Maps SDK's MapboxMap: markers, lines, camera and style kept as state, nothing drawn;
// not the real library.
package com.mapbox.mapboxsdk.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.annotations.Polyline;
import com.mapbox.mapboxsdk.annotations.PolylineOptions;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.location.LocationComponent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MapboxMap {

    /** Width of the world in logical pixels at zoom 0 (512-pixel tiles). */
    private static final double WORLD_SIZE = 512;
    private static final double MAX_ZOOM = 25.5;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final View view;
    private final UiSettings uiSettings = new UiSettings();
    private final LocationComponent locationComponent = new LocationComponent(this);
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition cameraPosition;
    private Style style;

    MapboxMap(@NonNull View view, @NonNull CameraPosition cameraPosition) {
        this.view = view;
        this.cameraPosition = cameraPosition;
    }

    /**
     * Loads the style asynchronously: getStyle() is null until the callback has run on the main
     * looper.
     */
    public void setStyle(@NonNull String uri, @Nullable Style.OnStyleLoaded callback) {
        style = null;
        Style loading = new Style(uri);
        mainHandler.post(() -> {
            style = loading;
            if (callback != null) {
                callback.onStyleLoaded(loading);
            }
        });
    }

    @Nullable
    public Style getStyle() {
        return style;
    }

    @NonNull
    public UiSettings getUiSettings() {
        return uiSettings;
    }

    @NonNull
    public LocationComponent getLocationComponent() {
        return locationComponent;
    }

    @NonNull
    public Marker addMarker(@NonNull MarkerOptions options) {
        Marker marker = new Marker(options);
        marker.setMapboxMap(this);
        markers.add(marker);
        return marker;
    }

    @NonNull
    public Polyline addPolyline(@NonNull PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polyline.setMapboxMap(this);
        polylines.add(polyline);
        return polyline;
    }

    public void removeMarker(@NonNull Marker marker) {
        markers.remove(marker);
        marker.setMapboxMap(null);
    }

    public void removePolyline(@NonNull Polyline polyline) {
        polylines.remove(polyline);
        polyline.setMapboxMap(null);
    }

    @NonNull
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    @NonNull
    public List<Polyline> getPolylines() {
        return Collections.unmodifiableList(new ArrayList<>(polylines));
    }

    public void moveCamera(@NonNull CameraUpdate update) {
        cameraPosition = update.getCameraPosition(this);
    }

    /** No animation is drawn, so the camera takes its final position at once. */
    public void easeCamera(@NonNull CameraUpdate update) {
        moveCamera(update);
    }

    /** No animation is drawn, so the camera takes its final position at once. */
    public void animateCamera(@NonNull CameraUpdate update) {
        moveCamera(update);
    }

    @NonNull
    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /**
     * The camera centred on the bounds, at the highest zoom that fits them into the map view less
     * the padding (left, top, right, bottom); the current zoom while the view has no size yet.
     */
    @NonNull
    public CameraPosition getCameraForLatLngBounds(@NonNull LatLngBounds bounds, @NonNull int[] padding) {
        float density = view.getResources().getDisplayMetrics().density;
        double width = (view.getWidth() - padding[0] - padding[2]) / density;
        double height = (view.getHeight() - padding[1] - padding[3]) / density;
        double zoom = cameraPosition.zoom;
        if (width > 0 && height > 0) {
            double spanX = (bounds.getLonEast() - bounds.getLonWest()) / 360 * WORLD_SIZE;
            double spanY = (mercatorY(bounds.getLatNorth()) - mercatorY(bounds.getLatSouth())) / (2 * Math.PI) * WORLD_SIZE;
            double zoomX = spanX > 0 ? log2(width / spanX) : MAX_ZOOM;
            double zoomY = spanY > 0 ? log2(height / spanY) : MAX_ZOOM;
            zoom = Math.max(0, Math.min(MAX_ZOOM, Math.min(zoomX, zoomY)));
        }
        return new CameraPosition.Builder().target(bounds.getCenter()).zoom(zoom).build();
    }

    private static double mercatorY(double latitude) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
