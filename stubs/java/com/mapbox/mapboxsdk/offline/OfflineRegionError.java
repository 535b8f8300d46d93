// Stand-in for the Mapbox Maps SDK's OfflineRegionError: why a region download stopped; not the real library.
package com.mapbox.mapboxsdk.offline;

import androidx.annotation.NonNull;

public class OfflineRegionError {

    public static final String REASON_OTHER = "OTHER";

    private final String reason;
    private final String message;

    OfflineRegionError(@NonNull String reason, @NonNull String message) {
        this.reason = reason;
        this.message = message;
    }

    @NonNull
    public String getReason() {
        return reason;
    }

    @NonNull
    public String getMessage() {
        return message;
    }
}
