// Stand-in for the Mapbox Maps SDK's SupportMapFragment: a plain coloured placeholder view and a MapboxMap
// handed out once that view exists; no drawing engine. Not the real library.
package com.mapbox.mapboxsdk.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {

    private static final String ARG_CAMERA_LATITUDE = "mapbox_camera_latitude";
    private static final String ARG_CAMERA_LONGITUDE = "mapbox_camera_longitude";
    private static final String ARG_CAMERA_ZOOM = "mapbox_camera_zoom";
    private static final int MAP_BACKGROUND_COLOR = 0xFFE8E4DA;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();
    private MapboxMap mapboxMap;

    @NonNull
    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    /**
     * The options' camera goes into the arguments, so a fragment recreated by the fragment manager
     * starts from it too.
     */
    @NonNull
    public static SupportMapFragment newInstance(@Nullable MapboxMapOptions options) {
        SupportMapFragment fragment = new SupportMapFragment();
        CameraPosition camera = options == null ? null : options.getCamera();
        if (camera != null) {
            Bundle args = new Bundle();
            args.putDouble(ARG_CAMERA_LATITUDE, camera.target.getLatitude());
            args.putDouble(ARG_CAMERA_LONGITUDE, camera.target.getLongitude());
            args.putDouble(ARG_CAMERA_ZOOM, camera.zoom);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A plain coloured FrameLayout stands in for the map; the Mapbox SDK's fragment creates a
        // MapView here that draws it.
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setBackgroundColor(MAP_BACKGROUND_COLOR);
        mapboxMap = new MapboxMap(view, initialCamera());
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (OnMapReadyCallback callback : pendingCallbacks) {
            deliver(callback);
        }
        pendingCallbacks.clear();
    }

    /**
     * Calls back on the main looper with the map once the fragment's view exists.
     */
    public void getMapAsync(@NonNull OnMapReadyCallback callback) {
        if (mapboxMap == null) {
            pendingCallbacks.add(callback);
        } else {
            deliver(callback);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mainHandler.removeCallbacksAndMessages(null);
        mapboxMap = null;
    }

    /**
     * Posts the callback to the main looper, so it runs later even when the map already exists;
     * the Mapbox SDK calls it at once then.
     */
    private void deliver(OnMapReadyCallback callback) {
        MapboxMap map = mapboxMap;
        mainHandler.post(() -> callback.onMapReady(map));
    }

    private CameraPosition initialCamera() {
        Bundle args = getArguments();
        CameraPosition.Builder builder = new CameraPosition.Builder();
        if (args != null) {
            builder.target(new LatLng(args.getDouble(ARG_CAMERA_LATITUDE), args.getDouble(ARG_CAMERA_LONGITUDE)))
                    .zoom(args.getDouble(ARG_CAMERA_ZOOM));
        }
        return builder.build();
    }
}
