// Stand-in for the Mapbox Maps SDK's LocationComponentActivationOptions; not the real library.
package com.mapbox.mapboxsdk.location;

import android.content.Context;

import androidx.annotation.NonNull;

import com.mapbox.mapboxsdk.maps.Style;

public final class LocationComponentActivationOptions {

    private final Context context;
    private final Style style;
    private final boolean useDefaultLocationEngine;

    private LocationComponentActivationOptions(Builder builder) {
        context = builder.context;
        style = builder.style;
        useDefaultLocationEngine = builder.useDefaultLocationEngine;
    }

    @NonNull
    public static Builder builder(@NonNull Context context, @NonNull Style style) {
        return new Builder(context, style);
    }

    @NonNull
    public Context context() {
        return context;
    }

    @NonNull
    public Style style() {
        return style;
    }

    public boolean useDefaultLocationEngine() {
        return useDefaultLocationEngine;
    }

    public static final class Builder {

        private final Context context;
        private final Style style;
        private boolean useDefaultLocationEngine = true;

        Builder(Context context, Style style) {
            this.context = context;
            this.style = style;
        }

        @NonNull
        public Builder useDefaultLocationEngine(boolean useDefaultLocationEngine) {
            this.useDefaultLocationEngine = useDefaultLocationEngine;
            return this;
        }

        @NonNull
        public LocationComponentActivationOptions build() {
            // Builds without checking the style; the Mapbox SDK's build() throws when the style is
            // not fully loaded.
            return new LocationComponentActivationOptions(this);
        }
    }
}
