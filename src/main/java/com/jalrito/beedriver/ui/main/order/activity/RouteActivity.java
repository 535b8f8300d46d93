/*
 * Reads the bill from the intent, then adds a Mapbox map fragment into the activity's container.
 * Only when both the map and its style have loaded does it place the markers and start a
 * DirectionFinder. The finder reports back through the three listener callbacks. Each callback
 * hides the shared progress bar, and either draws the route line or shows a toast. mapboxMap is
 * assigned only inside the style callback, and the finder is started after that, so every later
 * use of mapboxMap follows that assignment.
 */
package com.jalrito.beedriver.ui.main.order.activity;

import android.graphics.Color;
import android.widget.Toast;

import com.jalrito.beedriver.R;
import com.jalrito.beedriver.data.network.modelResponse.BillsOrder;
import com.jalrito.beedriver.ui.base.BaseActivity;
import com.jalrito.beedriver.utils.Progressbar;
import com.jalrito.beedriver.utils.mapbox.DirectionFinder;
import com.jalrito.beedriver.utils.mapbox.DirectionFinderListener;
import com.mapbox.directions.service.models.DirectionsRoute;
import com.mapbox.directions.service.models.Waypoint;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.annotations.PolylineOptions;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.SupportMapFragment;

import java.util.List;

/**
 * Full-screen map of one bill (extra "bill"): the restaurant and customer markers and the route
 * line between them, drawn from the bill's location points as OrderCustomerInfoFragment does.
 */
public class RouteActivity extends BaseActivity implements DirectionFinderListener {

    private BillsOrder billsOrder;
    private MapboxMap mapboxMap;
    private Progressbar progressbar;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_route;
    }

    @Override
    public void initView() {
        // Precondition: the starting intent must carry a serializable BillsOrder under "bill".
        // initToolbar and showRoute both read it with no null check.
        billsOrder = (BillsOrder) getIntent().getSerializableExtra("bill");
        progressbar = Progressbar.getInstance(this);
        // Mapbox must be set up with the access token before the map fragment is created.
        Mapbox.getInstance(this, getString(R.string.access_token));
    }

    @Override
    public void setFragmentPlace() {
        // fragmentPlace is the container field inherited from BaseActivity. The map fragment is
        // added into it by its view id and tagged so it can be found again.
        fragmentPlace = findViewById(R.id.frame);
        SupportMapFragment mapFragment = SupportMapFragment.newInstance();
        getSupportFragmentManager().beginTransaction()
                .add(fragmentPlace.getId(), mapFragment, "com.mapbox.map")
                .commit();
        // getMapAsync calls back once the map is ready, and setStyle's callback fires after the
        // style has loaded. Markers and lines are added only after that point.
        mapFragment.getMapAsync(map -> map.setStyle("mapbox://styles/mapbox/outdoors-v11",
                style -> {
                    mapboxMap = map;
                    showRoute();
                }));
    }

    @Override
    protected void initToolbar() {
        // Relies on initView having already filled billsOrder.
        setToolbar(true, billsOrder.getRestaurantName());
    }

    /**
     * Puts both markers, centres the camera on the restaurant and asks for the route line.
     */
    private void showRoute() {
        IconFactory iconFactory = IconFactory.getInstance(this);
        // LatLng takes latitude first, then longitude.
        LatLng restaurantLatLng = new LatLng(billsOrder.getRestaurantLat(), billsOrder.getRestaurantLng());
        LatLng customerLatLng = new LatLng(billsOrder.getCustomerLatitude(), billsOrder.getCustomerLongitude());

        mapboxMap.addMarker(new MarkerOptions()
                .position(restaurantLatLng)
                .title(billsOrder.getRestaurantName())
                .icon(iconFactory.fromResource(R.drawable.restaurant)));
        mapboxMap.addMarker(new MarkerOptions()
                .position(customerLatLng)
                .title(billsOrder.getCustomerName())
                .icon(iconFactory.fromResource(R.drawable.customer_marker)));
        // The camera is centred on the restaurant at zoom 13 and is not fitted to both points, so
        // a distant customer can be off screen.
        mapboxMap.animateCamera(CameraUpdateFactory.newLatLngZoom(restaurantLatLng, 13));

        // The activity is passed twice: as the context, and as the listener whose three callbacks
        // follow.
        new DirectionFinder(this, this, billsOrder.getLocation(), restaurantLatLng, customerLatLng).execute();
    }

    @Override
    public void onDirectionFinderStart() {
        // Shown when the search starts. Both the success and the failure callbacks hide it again.
        progressbar.show();
    }

    @Override
    public void onDirectionFinderSuccess(DirectionsRoute route) {
        progressbar.hide();
        // A null route hides the progress bar and draws nothing, with no toast.
        if (route == null)
            return;
        // Each waypoint of the route geometry becomes one line vertex, in order.
        List<Waypoint> waypoints = route.getGeometry().getWaypoints();
        LatLng[] latLngs = new LatLng[waypoints.size()];
        for (int i = 0; i < waypoints.size(); i++) {
            latLngs[i] = new LatLng(waypoints.get(i).getLatitude(), waypoints.get(i).getLongitude());
        }
        // Every success call adds another polyline, and none is removed. The line is 5 pixels wide
        // in the parsed hex colour.
        mapboxMap.addPolyline(new PolylineOptions().add(latLngs).color(Color.parseColor("#3887be")).width(5f));
    }

    @Override
    public void onDirectionFinderFailed() {
        progressbar.hide();
        // Only a toast is shown; the two markers stay on the map.
        Toast.makeText(this, R.string.route_failed, Toast.LENGTH_LONG).show();
    }
}
