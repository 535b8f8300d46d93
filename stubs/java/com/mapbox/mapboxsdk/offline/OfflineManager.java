// Stand-in for the Mapbox Maps SDK's OfflineManager: creates offline regions in memory; not the real library.
package com.mapbox.mapboxsdk.offline;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class OfflineManager {

    private static OfflineManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OfflineManager() {
    }

    @NonNull
    public static synchronized OfflineManager getInstance(@NonNull Context context) {
        if (instance == null) {
            instance = new OfflineManager();
        }
        return instance;
    }

    /**
     * Calls back on the main looper with the new region, or with an error for a definition whose
     * zoom range is empty or negative.
     */
    public void createOfflineRegion(@NonNull OfflineTilePyramidRegionDefinition definition, @Nullable byte[] metadata,
                                    @NonNull CreateOfflineRegionCallback callback) {
        if (definition.getMinZoom() < 0 || definition.getMinZoom() > definition.getMaxZoom()) {
            mainHandler.post(() -> callback.onError("Invalid zoom range: " + definition.getMinZoom() + " to " + definition.getMaxZoom()));
            return;
        }
        OfflineRegion region = new OfflineRegion(definition, metadata);
        mainHandler.post(() -> callback.onCreate(region));
    }

    public interface CreateOfflineRegionCallback {

        void onCreate(OfflineRegion offlineRegion);

        void onError(String error);
    }
}
