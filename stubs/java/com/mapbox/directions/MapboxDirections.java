// Stand-in for the old Mapbox directions client's MapboxDirections: the request settings only, no network call
// (the app builds the route from the bill's own coordinates); not the real library.
package com.mapbox.directions;

import android.text.TextUtils;

import com.mapbox.directions.service.models.Waypoint;

public class MapboxDirections {

    private final String accessToken;
    private final Waypoint origin;
    private final Waypoint destination;
    private final String profile;

    private MapboxDirections(Builder builder) {
        accessToken = builder.accessToken;
        origin = builder.origin;
        destination = builder.destination;
        profile = builder.profile;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public Waypoint getOrigin() {
        return origin;
    }

    public Waypoint getDestination() {
        return destination;
    }

    public String getProfile() {
        return profile;
    }

    public static class Builder {

        private String accessToken;
        private Waypoint origin;
        private Waypoint destination;
        private String profile;

        public Builder setAccessToken(String accessToken) {
            this.accessToken = accessToken;
            return this;
        }

        public Builder setOrigin(Waypoint origin) {
            this.origin = origin;
            return this;
        }

        public Builder setDestination(Waypoint destination) {
            this.destination = destination;
            return this;
        }

        public Builder setProfile(String profile) {
            this.profile = profile;
            return this;
        }

        public MapboxDirections build() {
            if (TextUtils.isEmpty(accessToken)) {
                throw new IllegalStateException("Using the Mapbox directions API requires setting a valid access token.");
            }
            if (origin == null || destination == null) {
                throw new IllegalStateException("An origin and a destination are required.");
            }
            return new MapboxDirections(this);
        }
    }
}
