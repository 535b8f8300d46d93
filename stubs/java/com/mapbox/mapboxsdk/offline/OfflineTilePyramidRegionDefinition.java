// Stand-in for the Mapbox Maps SDK's OfflineTilePyramidRegionDefinition: style, bounds and zoom range of a
// region, and the count of its tiles; not the real library.
package com.mapbox.mapboxsdk.offline;

import androidx.annotation.NonNull;

import com.mapbox.mapboxsdk.geometry.LatLngBounds;

public class OfflineTilePyramidRegionDefinition {

    private final String styleURL;
    private final LatLngBounds bounds;
    private final double minZoom;
    private final double maxZoom;
    private final float pixelRatio;

    public OfflineTilePyramidRegionDefinition(String styleURL, LatLngBounds bounds, double minZoom, double maxZoom, float pixelRatio) {
        this.styleURL = styleURL;
        this.bounds = bounds;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.pixelRatio = pixelRatio;
    }

    public String getStyleURL() {
        return styleURL;
    }

    @NonNull
    public LatLngBounds getBounds() {
        return bounds;
    }

    public double getMinZoom() {
        return minZoom;
    }

    public double getMaxZoom() {
        return maxZoom;
    }

    public float getPixelRatio() {
        return pixelRatio;
    }

    /**
     * Slippy-map tiles covering the bounds, summed over every whole zoom level from the floor of
     * minZoom to the ceiling of maxZoom.
     */
    long tileCount() {
        long count = 0;
        for (int zoom = (int) Math.floor(minZoom); zoom <= (int) Math.ceil(maxZoom); zoom++) {
            long tiles = 1L << zoom;
            long columns = tileX(bounds.getLonEast(), tiles) - tileX(bounds.getLonWest(), tiles) + 1;
            long rows = tileY(bounds.getLatSouth(), tiles) - tileY(bounds.getLatNorth(), tiles) + 1;
            count += columns * rows;
        }
        return count;
    }

    private static long tileX(double longitude, long tiles) {
        return clamp((long) Math.floor((longitude + 180) / 360 * tiles), tiles);
    }

    private static long tileY(double latitude, long tiles) {
        double radians = Math.toRadians(latitude);
        double y = (1 - Math.log(Math.tan(radians) + 1 / Math.cos(radians)) / Math.PI) / 2;
        return clamp((long) Math.floor(y * tiles), tiles);
    }

    private static long clamp(long tile, long tiles) {
        return Math.max(0, Math.min(tiles - 1, tile));
    }
}
