/*
 * Shows a Mapbox map and, once its style has loaded, downloads a fixed rectangular area of that
 * style for offline use while a progress bar reports how far the download has got. The work is a
 * chain of callbacks: initFragment adds or finds the child map fragment, getMapAsync hands over
 * the map, setStyle loads the style, and only then is the offline region created, activated and
 * observed. The observer's status updates drive showProgressBar, setPercentage and endProgress,
 * which share the isEndNotified flag. The fragment's lifecycle calls are passed on to mapFragment.
 */
package com.jalrito.beedriver.ui.main.drawerMenu;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;

import com.jalrito.beedriver.R;
import com.jalrito.beedriver.ui.base.BaseFragment;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.MapboxMapOptions;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.maps.SupportMapFragment;
import com.mapbox.mapboxsdk.offline.OfflineManager;
import com.mapbox.mapboxsdk.offline.OfflineRegion;
import com.mapbox.mapboxsdk.offline.OfflineRegionError;
import com.mapbox.mapboxsdk.offline.OfflineRegionStatus;
import com.mapbox.mapboxsdk.offline.OfflineTilePyramidRegionDefinition;

import org.json.JSONObject;

public class DownloadMapsFragment extends BaseFragment {
    /**
     * Charset used to turn the region metadata JSON into bytes.
     */
    private static final String JSON_CHARSET = "UTF-8";
    /**
     * Key under which the region name is stored in the metadata JSON.
     */
    private static final String JSON_FIELD_REGION_NAME = "FIELD_REGION_NAME";
    private SupportMapFragment mapFragment;
    private OfflineManager offlineManager;
    /**
     * Cleared by showProgressBar and set by endProgress, so the completion toast is shown once per
     * download start even if a complete status is reported more than once.
     */
    private boolean isEndNotified;


    private ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Mapbox is set up with the access token in onCreate, so the SDK is ready before
        // initFragment creates the SupportMapFragment.
        Mapbox.getInstance(parent, getString(R.string.access_token));
    }

    @Override
    protected void initViews() {
        // The progress bar is found through parent, not through this fragment's own view.
        progressBar = parent.findViewById(R.id.progress_bar);
    }


    @Override
    protected void initFragment(Bundle savedInstanceState) {
        // On first creation a new map fragment is added to R.id.frame under the tag
        // "com.mapbox.map". After recreation the fragment manager has already restored it, so it
        // is found by the same tag instead of being added twice. The tag string must match in both
        // branches.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = parent.getSupportFragmentManager().beginTransaction();
            MapboxMapOptions options = new MapboxMapOptions();
            options.camera(new CameraPosition.Builder()
                    .target(new LatLng(33.498706, 36.282528))
                    .zoom(11)
                    .build());
            mapFragment = SupportMapFragment.newInstance(options);
            transaction.add(R.id.frame, mapFragment, "com.mapbox.map");
            transaction.commit();
        } else {
            mapFragment = (SupportMapFragment) parent.getSupportFragmentManager().findFragmentByTag("com.mapbox.map");
        }

        // findFragmentByTag can return null, and in that case neither the map nor the download is
        // set up.
        if (mapFragment != null) {
            mapFragment.getMapAsync(new OnMapReadyCallback() {
                @Override
                public void onMapReady(@NonNull MapboxMap mapboxMap) {
                    // The download starts only from onStyleLoaded. The same style URL is given to
                    // the offline region definition below, so the stored tiles belong to the style
                    // the map shows.
                    mapboxMap.setStyle("mapbox://styles/mapbox/outdoors-v11", new Style.OnStyleLoaded() {
                        @Override
                        public void onStyleLoaded(@NonNull Style style) {
                            offlineManager = OfflineManager.getInstance(parent);
                            // include() grows the box to cover both corner points, giving the
                            // rectangle to download.
                            LatLngBounds latLngBounds = new LatLngBounds.Builder()
                                    .include(new LatLng(33.559882, 36.332758)) // Northeast
                                    .include(new LatLng(33.445674, 36.170702)) // Southwest
                                    .build();
                            // The region covers those bounds from zoom 10 up to zoom 20, using the
                            // device's screen density as the pixel ratio.
                            OfflineTilePyramidRegionDefinition definition = new OfflineTilePyramidRegionDefinition(
                                    "mapbox://styles/mapbox/outdoors-v11",
                                    latLngBounds,
                                    10,
                                    20,
                                    parent.getResources().getDisplayMetrics().density);
                            // If building the JSON throws, metadata stays null and the region is
                            // still created, just without a name.
                            byte[] metadata = null;
                            try {
                                JSONObject jsonObject = new JSONObject();
                                // The metadata becomes {"FIELD_REGION_NAME":"Damascus"}, encoded
                                // as UTF-8 bytes.
                                jsonObject.put(JSON_FIELD_REGION_NAME, "Damascus");
                                String json = jsonObject.toString();
                                metadata = json.getBytes(JSON_CHARSET);
                            } catch (Exception exception) {
                            }
                            offlineManager.createOfflineRegion(definition, metadata, new OfflineManager.CreateOfflineRegionCallback() {
                                @Override
                                public void onCreate(OfflineRegion offlineRegion) {
                                    // Setting STATE_ACTIVE starts the download. The progress bar
                                    // then spins until a precise resource count arrives.
                                    offlineRegion.setDownloadState(OfflineRegion.STATE_ACTIVE);
                                    showProgressBar();
                                    offlineRegion.setObserver(new OfflineRegion.OfflineRegionObserver() {
                                        @Override
                                        public void onStatusChanged(OfflineRegionStatus status) {
                                            // Percentage is completed over required resources
                                            // times 100. For example, 150 of 600 gives 25.0, which
                                            // is rounded to 25 below.
                                            double percentage = status.getRequiredResourceCount() >= 0
                                                    ? (100.0 * status.getCompletedResourceCount() / status.getRequiredResourceCount()) :
                                                    0.0;
                                            // Completion is checked first, so a finished status
                                            // hides the bar instead of updating it. Unfinished
                                            // statuses move the bar only once the required count
                                            // is precise; until then it keeps spinning.
                                            if (status.isComplete()) {
                                                // Task completed
                                                endProgress("\u062a\u0645 \u062a\u062d\u0645\u064a\u0644 \u0627\u0644\u062e\u0631\u064a\u0637\u0629 \u0628\u0646\u062c\u0627\u062d");
                                            } else if (status.isRequiredResourceCountPrecise()) {
                                                setPercentage((int) Math.round(percentage));
                                            }
                                        }

                                        @Override
                                        public void onError(OfflineRegionError error) {
                                            // A download error is only shown as a short toast, and
                                            // the progress bar is left as it is.
                                            Toast.makeText( parent,
                                                    error.getMessage(),
                                                    Toast.LENGTH_SHORT).show();

                                        }

                                        @Override
                                        public void mapboxTileCountLimitExceeded(long limit) {
                                            // The limit passed in is included in the toast text.
                                            Toast.makeText(parent,
                                                    "Mapbox tile count limit exceeded: " + limit,
                                                    Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }

                                @Override
                                public void onError(String error) {
                                    // When region creation fails, only this toast appears, because
                                    // showProgressBar is called only in onCreate.
                                    Toast.makeText(parent,
                                            error,
                                            Toast.LENGTH_SHORT).show();

                                }
                            });
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each lifecycle override runs the fragment's own super call first and then forwards the
        // same event to mapFragment.
        mapFragment.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        mapFragment.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mapFragment.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapFragment.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapFragment.onLowMemory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapFragment.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map's own state is written into the same bundle that the fragment saves.
        mapFragment.onSaveInstanceState(outState);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected boolean onBackPressed() {
        return false;
    }

    /**
     * Indicate that the download is in progress.
     */
    final void showProgressBar() {
        // Resetting the flag lets a new download report its end again.
        isEndNotified = false;
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Changes progress update.
     */
    final void setPercentage(
            final int percentage
    ) {
        // Leaving indeterminate mode replaces the spinner set by showProgressBar with the given
        // value.
        progressBar.setIndeterminate(false);
        progressBar.setProgress(percentage);
    }

    /**
     * Inform the user that the download is done.
     */
    final void endProgress(
            final String message
    ) {
        // Don't notify more than once
        if (isEndNotified) {
            return;
        }
        isEndNotified = true;
        // Stop and hide the progress bar
        progressBar.setIndeterminate(false);
        // GONE also removes the bar from the layout, not just from view.
        progressBar.setVisibility(View.GONE);
        // Show a toast
        Toast.makeText(parent, message, Toast.LENGTH_LONG).show();
    }

    @Override
    protected int getLayoutRes() {
        // This layout must contain the progress_bar and frame ids used above.
        return R.layout.download_maps;
    }

    @Override
    protected Class getViewModel() {
        return null;
    }
}
