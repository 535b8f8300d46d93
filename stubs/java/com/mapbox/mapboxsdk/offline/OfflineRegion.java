// Stand-in for the Mapbox Maps SDK's OfflineRegion: an active region "downloads" its tiles in steps on the main
// looper, reporting progress to its observer until complete; no tile is fetched. Not the real library.
package com.mapbox.mapboxsdk.offline;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.mapboxsdk.Mapbox;

public class OfflineRegion {

    public static final int STATE_INACTIVE = 0;
    public static final int STATE_ACTIVE = 1;

    /** Number of progress reports after the first one until the region is complete. */
    private static final int DOWNLOAD_STEPS = 10;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final OfflineTilePyramidRegionDefinition definition;
    private final byte[] metadata;
    private final long requiredResourceCount;
    private long completedResourceCount;
    private int downloadState = STATE_INACTIVE;
    private OfflineRegionObserver observer;

    private final Runnable downloadStep = new Runnable() {
        @Override
        public void run() {
            if (downloadState != STATE_ACTIVE) {
                return;
            }
            if (TextUtils.isEmpty(Mapbox.getAccessToken())) {
                downloadState = STATE_INACTIVE;
                if (observer != null) {
                    observer.onError(new OfflineRegionError(OfflineRegionError.REASON_OTHER,
                            "No access token: call Mapbox.getInstance(context, accessToken) first"));
                }
                return;
            }
            OfflineRegionStatus status = new OfflineRegionStatus(completedResourceCount, requiredResourceCount, true);
            if (observer != null) {
                observer.onStatusChanged(status);
            }
            if (!status.isComplete()) {
                long step = Math.max(1, (requiredResourceCount + DOWNLOAD_STEPS - 1) / DOWNLOAD_STEPS);
                completedResourceCount = Math.min(requiredResourceCount, completedResourceCount + step);
                mainHandler.post(this);
            }
        }
    };

    OfflineRegion(@NonNull OfflineTilePyramidRegionDefinition definition, @Nullable byte[] metadata) {
        this.definition = definition;
        this.metadata = metadata;
        // Only tiles are counted here; the real region's required count also includes style,
        // sprite and glyph resources.
        this.requiredResourceCount = definition.tileCount();
    }

    @NonNull
    public OfflineTilePyramidRegionDefinition getDefinition() {
        return definition;
    }

    @Nullable
    public byte[] getMetadata() {
        return metadata;
    }

    /**
     * The observer gets every report made after it is set.
     */
    public void setObserver(@Nullable OfflineRegionObserver observer) {
        this.observer = observer;
    }

    /**
     * STATE_ACTIVE starts or resumes the download, STATE_INACTIVE pauses it.
     */
    public void setDownloadState(int state) {
        if (state == downloadState) {
            return;
        }
        downloadState = state;
        mainHandler.removeCallbacks(downloadStep);
        if (state == STATE_ACTIVE) {
            mainHandler.post(downloadStep);
        }
    }

    public interface OfflineRegionObserver {

        void onStatusChanged(OfflineRegionStatus status);

        void onError(OfflineRegionError error);

        /**
         * This stub never calls it; the real region does once the download passes the tile count
         * limit.
         */
        void mapboxTileCountLimitExceeded(long limit);
    }
}
