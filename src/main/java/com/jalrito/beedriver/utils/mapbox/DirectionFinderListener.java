/*
 * Callbacks for a route lookup: one at start, one with the resulting route, and one on failure.
 */
package com.jalrito.beedriver.utils.mapbox;

import com.mapbox.directions.service.models.DirectionsRoute;

public interface DirectionFinderListener {
    void onDirectionFinderStart();

    void onDirectionFinderSuccess(DirectionsRoute route);

    void onDirectionFinderFailed();
}
