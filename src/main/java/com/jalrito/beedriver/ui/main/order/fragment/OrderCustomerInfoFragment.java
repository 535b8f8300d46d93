/*
 * Shows one delivery order's customer details beside a Mapbox map with restaurant and customer
 * markers, a drawn route and the driver's own position, and lets the driver dial the customer or
 * open the delivery-options dialog. The order arrives as a serialized BillsOrder argument through
 * newInstance and is read in onCreate. initFragment then embeds a map fragment whose style
 * callback sets mMap and runs getMyLocation, calcDirection and showData in that order.
 * calcDirection hands the route request to DirectionFinder, which reports back through the
 * onDirectionFinder callbacks to draw the polyline. A second path through onMapReady,
 * enableLocationComponent and a location engine feeds live fixes to the static mapboxMap's
 * location component through the nested LocationCallback.
 */
package com.jalrito.beedriver.ui.main.order.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentTransaction;

import com.jalrito.beedriver.R;
import com.jalrito.beedriver.data.local.pref.UserUtil;
import com.jalrito.beedriver.data.network.modelResponse.AcceptedOrder;
import com.jalrito.beedriver.data.network.modelResponse.BillsOrder;
import com.jalrito.beedriver.data.network.repository.OrderRepository;
import com.jalrito.beedriver.socket.SocketSingelton;
import com.jalrito.beedriver.ui.base.BaseFragment;
import com.jalrito.beedriver.ui.main.order.activity.RouteActivity;
import com.jalrito.beedriver.ui.main.order.other.DeliveryOptionsDialog;
import com.jalrito.beedriver.utils.Constant;
import com.jalrito.beedriver.utils.mapbox.DirectionFinder;
import com.jalrito.beedriver.utils.mapbox.DirectionFinderListener;
import com.jalrito.beedriver.viewModel.OrderViewModel;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mapbox.android.core.location.LocationEngine;
import com.mapbox.android.core.location.LocationEngineCallback;
import com.mapbox.android.core.location.LocationEngineProvider;
import com.mapbox.android.core.location.LocationEngineRequest;
import com.mapbox.android.core.location.LocationEngineResult;
import com.mapbox.android.core.permissions.PermissionsListener;
import com.mapbox.android.core.permissions.PermissionsManager;
import com.mapbox.directions.service.models.DirectionsRoute;
import com.mapbox.directions.service.models.Waypoint;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.annotations.Icon;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.annotations.Polyline;
import com.mapbox.mapboxsdk.annotations.PolylineOptions;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions;
import com.mapbox.mapboxsdk.location.modes.CameraMode;
import com.mapbox.mapboxsdk.location.modes.RenderMode;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.maps.SupportMapFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderCustomerInfoFragment extends BaseFragment<OrderViewModel> implements View.OnClickListener, DirectionFinderListener, PermissionsListener, OnMapReadyCallback {
    private TextView customerName, orderId, addressArea, customerPhone, addressStreet, floor, addressNear, addressDetails;
    /**
     * Markers and polylines held in these lists are the ones onDirectionFinderStart removes before
     * a new route request.
     */
    private List<Marker> originMarkers = new ArrayList<>();
    private List<Marker> destinationMarkers = new ArrayList<>();
    private List<Polyline> polylinePaths = new ArrayList<>();
    private ProgressDialog progressDialog;
    private Button submit;
    @Inject
    OrderRepository orderRepository;
    private MapboxMap mMap;
    private BillsOrder billOrder;
    private FloatingActionButton myLocation, fullMapScreen;
    private SupportMapFragment mapFragment;
    /**
     * Set by the first run of calcDirection that passes its checks, so markers and the route
     * request are issued at most once per fragment instance.
     */
    private boolean doneDirection = false;

    private PermissionsManager permissionsManager;


    /**
     * Static so the static nested LocationCallback can reach it; it is set in onMapReady and is
     * separate from mMap, which the style callback in initMaps sets.
     */
    private static MapboxMap mapboxMap;

    private FusedLocationProviderClient mFusedLocationClient;

    private LocationEngine locationEngine;

    /**
     * Location updates are requested every second, and the max wait is set equal to that so the
     * engine waits no longer than one interval before delivering them.
     */
    private long DEFAULT_INTERVAL_IN_MILLISECONDS = 1000L;
    private long DEFAULT_MAX_WAIT_TIME = DEFAULT_INTERVAL_IN_MILLISECONDS;

    private LocationCallback callback;

    /**
     * Request code sent with the runtime location permission request in getMyLocation and
     * getMyLocationAndDisconnectSocket.
     */
    private static final int LOCATION_PERMISSIONS_REQUEST_CODE = 1022;


    /**
     * Stores the order under Constant.BILL_ORDER_KEY so it survives fragment recreation; an
     * instance built without this leaves billOrder null, and showData, calcDirection and onClick
     * dereference it.
     */
    public static OrderCustomerInfoFragment newInstance(BillsOrder billsOrder) {
        OrderCustomerInfoFragment fragment = new OrderCustomerInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable(Constant.BILL_ORDER_KEY, billsOrder);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Mapbox must be initialized with the access token before the map fragment added in
        // initMaps creates its view.
        Mapbox.getInstance(parent, getString(R.string.access_token));
        if (getArguments() != null) {
            billOrder = (BillsOrder) getArguments().getSerializable(Constant.BILL_ORDER_KEY);
        }
    }

    @Override
    protected Class<OrderViewModel> getViewModel() {
        return OrderViewModel.class;
    }

    @Override
    protected void initViews() {
        customerName = parent.findViewById(R.id.customer_name_textView);
        customerPhone = parent.findViewById(R.id.customer_phone_textView);
        orderId = parent.findViewById(R.id.order_id);
        addressArea = parent.findViewById(R.id.address_area_textView);
        addressStreet = parent.findViewById(R.id.address_street_textView);
        floor = parent.findViewById(R.id.floor_textView);
        addressNear = parent.findViewById(R.id.address_near);
        addressDetails = parent.findViewById(R.id.address_details_textView);
        submit = parent.findViewById(R.id.button_submit);
        myLocation = parent.findViewById(R.id.my_location);
        fullMapScreen = parent.findViewById(R.id.full_map_screen);
        // This fused client is used only for one-shot reads of the last known location.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(parent);
    }

    @Override
    protected void initEvents() {
        submit.setOnClickListener(this);
        customerPhone.setOnClickListener(this);
        myLocation.setOnClickListener(v -> getMyLocation());
        fullMapScreen.setOnClickListener(
                v -> {
                    Intent intent = new Intent(parent, RouteActivity.class);
                    // RouteActivity receives the whole order under the "bill" extra.
                    intent.putExtra("bill", billOrder);
                    startActivity(intent);
                }
        );
    }

    @Override
    protected void initFragment(Bundle savedInstanceState) {
        initMaps();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.button_submit) {

            // The dialog gets two callbacks. The first drops the stored accepted order, ends
            // socket tracking and returns to the order list. The second switches to the
            // delivered-order screen, and both clear all fragments first so this screen is not
            // left behind.
            DeliveryOptionsDialog.getInstance(parent, orderRepository, billOrder,
                    () -> {
                        // Only the bill id and the restaurant coordinates are filled in before the
                        // delete.
                        AcceptedOrder acceptedOrder=new AcceptedOrder();
                        acceptedOrder.setBillId(billOrder.getBillId());
                        acceptedOrder.setLat(billOrder.getRestaurantLat());
                        acceptedOrder.setLng(billOrder.getRestaurantLng());
                        viewModel.deleteAcceptedOrder(acceptedOrder);
                        SocketSingelton.finishTrack();
                        SocketSingelton.stopTracking();

                        parent.removeAllFragment();
                        parent.show_fragment(new OrderFragment());
                    }, () -> {
                parent.removeAllFragment();
                parent.show_fragment(DeliveredOrderFragment.newInstance(billOrder));
            }
            ).showDialog();

        } else if (v.getId() == customerPhone.getId()) {
            callCustomer();
        }
    }

    /**
     * DirectionFinder calls this before its request; it removes every marker and polyline held in
     * the three lists.
     */
    @Override
    public void onDirectionFinderStart() {

        if (originMarkers != null) {
            for (Marker marker : originMarkers) {
                marker.remove();
            }
        }

        if (destinationMarkers != null) {
            for (Marker marker : destinationMarkers) {
                marker.remove();
            }
        }

        if (polylinePaths != null) {
            for (Polyline polyline : polylinePaths) {
                polyline.remove();
            }
        }
    }

    @Override
    public void onDirectionFinderSuccess(DirectionsRoute directionsRoute) {
        if (directionsRoute == null)
            return;


        // The route geometry's waypoints become a LatLng array in the same order, so the polyline
        // follows the route; a route with no waypoints gives an empty array.
        List<Waypoint> coordinateList = directionsRoute.getGeometry().getWaypoints();

        LatLng[] latLngs = new LatLng[coordinateList.size()];
        for (int i = 0; i < coordinateList.size(); i++) {
            latLngs[i] = new LatLng(coordinateList.get(i).getLatitude(), coordinateList.get(i).getLongitude());
        }
        // The line is drawn on mMap in a fixed blue at width 5.
        mMap.addPolyline(new PolylineOptions().add(latLngs).color(Color.parseColor("#3887be")).width(5f));

    }

    @Override
    public void onDirectionFinderFailed() {
        if (progressDialog != null)
            progressDialog.dismiss();
        // The failure is shown as a long toast, and no retry happens here.
        Toast.makeText(parent, "حدث خطأ أثناء حساب الطريق", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog is dismissed in both onDestroyView and onDestroy, so an open dialog does not
        // outlive the view or the fragment.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    private void initMaps() {

        // The map fragment is added through the host activity's fragment manager into R.id.frame,
        // not through this fragment's child manager, under the tag "com.mapbox.map".
        FragmentTransaction transaction = parent.getSupportFragmentManager().beginTransaction();
        mapFragment = SupportMapFragment.newInstance();
        transaction.add(R.id.frame, mapFragment, "com.mapbox.map");
        transaction.commit();

        // The lambda parameter shadows the static mapboxMap field, so only mMap is set here;
        // everything that needs the map waits until the outdoors style has loaded.
        mapFragment.getMapAsync(mapboxMap -> mapboxMap.setStyle("mapbox://styles/mapbox/outdoors-v11",

                style -> {
                    // mMap must be set before calcDirection, whose guard skips everything while
                    // mMap is null; showData also waits for this point, so the text views stay
                    // empty until the style loads.
                    mMap = mapboxMap;
                    getMyLocation();
                    calcDirection();
                    showData();
                }));
    }

    private void showData() {
        customerName.setText(getString(R.string.customer_name) + " " + billOrder.getCustomerName());
        customerPhone.setText(getString(R.string.customer_number) + " " + billOrder.getCustomerPhone());
        // The order-number line shows the restaurant queue value, not the bill id.
        orderId.setText(getString(R.string.cutomer_order_id) + " " + billOrder.getRestaurantQueue());
        addressArea.setText(billOrder.getCustomerAddressName());
        addressStreet.setText(billOrder.getCustomerStreet());
        floor.setText(billOrder.getCustomerFloor());
        addressNear.setText(billOrder.getCustomerNearTo());
        addressDetails.setText(billOrder.getCustomerDetails());
    }

    private void calcDirection() {


        IconFactory iconFactory = IconFactory.getInstance(parent);
        Icon customerIcon = iconFactory.fromResource(R.drawable.customer_marker);
        Icon restaurantIcon = iconFactory.fromResource(R.drawable.restaurant);


        LatLng restaurantLatLng = new LatLng(billOrder.getRestaurantLat(), billOrder.getRestaurantLng());

        // Markers and the route are added only when the restaurant latitude and longitude are both
        // nonzero; a restaurant at (0.0, 35.5), for example, fails the check and nothing is drawn.
        // doneDirection then blocks any further runs.
        if (restaurantLatLng.getLatitude() != 0.0 && restaurantLatLng.getLongitude() != 0.0 && mMap != null && !doneDirection) {
            doneDirection = true;

            mMap.addMarker(new MarkerOptions()
                    .position(restaurantLatLng)
                    .icon(restaurantIcon));

            // The customer marker is placed even when its coordinates are zero; only the route
            // request below checks them.
            LatLng customerLatLng = new LatLng(billOrder.getCustomerLatitude(), billOrder.getCustomerLongitude());

            mMap.addMarker(new MarkerOptions()
                    .position(customerLatLng)
                    .icon(customerIcon));


            Log.d("AppAction", billOrder.getLocation() + "");
            if (customerLatLng.getLatitude() != 0.0 && customerLatLng.getLongitude() != 0.0) {
                // DirectionFinder receives this fragment as its listener, the order's location
                // value and both end points; its result comes back through the onDirectionFinder
                // callbacks.
                new DirectionFinder(this, parent, billOrder.getLocation(), restaurantLatLng, customerLatLng).execute();
            }
        }
    }

    private void callCustomer() {
        // Builds the URI from the displayed phone text by removing dashes and a fixed label
        // prefix; a remaining text of 079-123-4567, for example, gives tel:0791234567. ACTION_DIAL
        // only opens the dialer with the number, so no call permission is needed.
        String uri = "tel:" + customerPhone.getText().toString().replaceAll("-", "").replace("رقم الزبون: ", "");
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(uri));
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // permissionsManager exists only after enableLocationComponent has asked for permissions
        // through it; before that, the result is not handled here.
        if (permissionsManager != null) {
            permissionsManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onExplanationNeeded(List<String> permissionsToExplain) {
        Toast.makeText(parent, "", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPermissionResult(boolean granted) {
        // When permission is granted, enableLocationComponent runs again with the static map's
        // style if that style is loaded; when it is denied, the host activity is closed.
        if (granted) {
            if (mapboxMap.getStyle() != null) {
                enableLocationComponent(mapboxMap.getStyle());
            }
        } else {
            Toast.makeText(parent, "", Toast.LENGTH_LONG).show();
            parent.finish();
        }
    }

    @Override
    public void onMapReady(MapboxMap mapboxMap) {
        // The field is static, so the most recent ready map is the one LocationCallback and every
        // instance see.
        this.mapboxMap = mapboxMap;
        mapboxMap.getUiSettings().setZoomGesturesEnabled(true);
        // The location component is activated only after the streets style loads, because
        // activation needs a loaded Style.
        mapboxMap.setStyle(Style.MAPBOX_STREETS, style -> enableLocationComponent(style));
    }

    @SuppressLint("MissingPermission")
    private void getMyLocation() {


        // get last known location and animate to it
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and higher, if either coarse or fine location is missing, a non-cancelable
            // dialog is shown whose Ok button requests both with
            // LOCATION_PERMISSIONS_REQUEST_CODE. The method then returns without reading a
            // location and does not resume after the grant.
            if (getActivity() != null && (getActivity().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    || getActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                alertDialogBuilder.setMessage(getString(R.string.enable_permissions));
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setPositiveButton("Ok", (dialog, which) ->
                        ActivityCompat.requestPermissions(
                                parent,
                                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                                LOCATION_PERMISSIONS_REQUEST_CODE
                        )
                ).show();
                return;
            }
        }


        // The last known location is read once; when it is null or mMap is not set yet, nothing is
        // drawn.
        mFusedLocationClient.getLastLocation()
                .addOnSuccessListener(parent, location -> {
                    // The last known location can be null
                    if (location != null && mMap != null) {
                        double lat = location.getLatitude();
                        double lon = location.getLongitude();

                        mMap.addMarker(new MarkerOptions()
                                .position(new LatLng(lat, lon))
                                .title("أنت هنا"));
                        LatLng latLng = new LatLng(lat, lon);
                        // The camera animates to the fix at zoom level 13.
                        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13));
                    }
                });
    }

    @SuppressWarnings({"MissingPermission"})
    private void enableLocationComponent(Style loadedMapStyle) {

        // Without permissions, a PermissionsManager asks for them, and onPermissionResult calls
        // back here when they are granted.
        if (PermissionsManager.areLocationPermissionsGranted(parent)) {

            LocationComponent locationComponent = mapboxMap.getLocationComponent();
            // The default engine is turned off, so the component shows only the fixes that
            // LocationCallback pushes through forceLocationUpdate once initLocationEngine starts.
            locationComponent.activateLocationComponent(
                    LocationComponentActivationOptions.builder(parent, loadedMapStyle)
                            .useDefaultLocationEngine(false)
                            .build());


            locationComponent.setLocationComponentEnabled(true);

            // The camera follows the device, and the location puck shows a compass bearing.
            locationComponent.setCameraMode(CameraMode.TRACKING);

            locationComponent.setRenderMode(RenderMode.COMPASS);


            initLocationEngine();
        } else {
            permissionsManager = new PermissionsManager(this);
            permissionsManager.requestLocationPermissions(parent);
        }
    }

    private void initLocationEngine() {
        // Picks the best engine available on the device; the callback holds the activity only
        // through a weak reference.
        locationEngine = LocationEngineProvider.getBestLocationEngine(parent);
        callback = new LocationCallback(parent);

        LocationEngineRequest request = new LocationEngineRequest.Builder(DEFAULT_INTERVAL_IN_MILLISECONDS)
                .setPriority(LocationEngineRequest.PRIORITY_HIGH_ACCURACY)
                .setMaxWaitTime(DEFAULT_MAX_WAIT_TIME).build();

        // Updates are delivered on the main thread, and getLastLocation pushes an immediate fix
        // instead of waiting for the first interval.
        locationEngine.requestLocationUpdates(request, callback, Looper.getMainLooper());
        locationEngine.getLastLocation(callback);
    }

    /**
     * Static so it keeps no reference to the fragment; it reaches the map through the static
     * mapboxMap field and the activity only weakly.
     */
    private static class LocationCallback implements LocationEngineCallback<LocationEngineResult> {

        /**
         * The activity is held as a weak reference,
         * this way it can be released if needed to prevent memory leaks.
         */
        private final WeakReference<Activity> activityWeakReference;

        LocationCallback(Activity activity) {
            activityWeakReference = new WeakReference<Activity>(activity);
        }

        /**
         * The LocationEngineCallback interface's method which fires when the device's location has changed.
         *
         * @param result the LocationEngineResult object which has the last known location within it.
         */
        @Override
        public void onSuccess(LocationEngineResult result) {
            // Results that arrive after the activity has been collected, or that carry no
            // location, are dropped.
            Activity activity = activityWeakReference.get();

            if (activity != null) {
                // Pass the new location to the Maps SDK's LocationComponent
                if (result.getLastLocation() == null) {
                    return;
                }

                if (mapboxMap != null && result.getLastLocation() != null) {
                    mapboxMap.getLocationComponent().forceLocationUpdate(result.getLastLocation());
                }

            }
        }

        /**
         * The LocationEngineCallback interface's method which fires when the device's location can not be captured
         *
         * @param exception the failure
         */
        @Override
        public void onFailure(@NonNull Exception exception) {
            // The failure is logged and, if the activity is still alive, shown as a short toast.
            Log.d("LocationChangeActivity", exception.getLocalizedMessage());
            Activity activity = activityWeakReference.get();
            if (activity != null) {
                Toast.makeText(activity, exception.getLocalizedMessage(),
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected boolean onBackPressed() {
        return false;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_customer_info_order;
    }


    /**
     * Uses the same permission gate as getMyLocation, then builds a tracking object of the form
     * {"bill_id": ..., "location": {"lat": ..., "lng": ...}} from the last known location, with
     * the bill id taken from UserUtil.getTrackingBillId.
     */
    @SuppressLint("MissingPermission")
    private void getMyLocationAndDisconnectSocket() {


        // get last known location and build a tracking payload from it
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (getActivity() != null && (getActivity().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    || getActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                alertDialogBuilder.setMessage(getString(R.string.enable_permissions));
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setPositiveButton("Ok", (dialog, which) ->
                        ActivityCompat.requestPermissions(
                                parent,
                                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                                LOCATION_PERMISSIONS_REQUEST_CODE
                        )
                ).show();
                return;
            }
        }


        mFusedLocationClient.getLastLocation()
                .addOnSuccessListener(parent, location -> {
                    // The last known location can be null
                    if (location != null) {
                        double lat = location.getLatitude();
                        double lon = location.getLongitude();

                        JSONObject object_tracking = new JSONObject();
                        JSONObject object_location = new JSONObject();

                        // A JSONException while putting values is only printed.
                        try {
                            object_location.put("lat", lat);
                            object_location.put("lng", lon);


                            object_tracking.put("bill_id", UserUtil.getTrackingBillId());
                            object_tracking.put("location", object_location);


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }
}
