package com.jalrito.beedriver.ui.main.order.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.Gson;
import com.jalrito.beedriver.TestSupport;
import com.jalrito.beedriver.data.network.modelResponse.BillsOrder;
import com.jalrito.beedriver.ui.main.order.fragment.OrderCustomerInfoFragmentTest;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.SupportMapFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** J12: the full-screen map of a bill: both markers and the route line from the bill's points. */
@RunWith(RobolectricTestRunner.class)
public class RouteActivityTest {

    private static void assertAt(double lat, double lng, LatLng point) {
        assertEquals(lat, point.getLatitude(), 1e-7);
        assertEquals(lng, point.getLongitude(), 1e-7);
    }

    @Test
    public void showsBothMarkersAndTheRoute() {
        BillsOrder bill = new Gson().fromJson(OrderCustomerInfoFragmentTest.BILL, BillsOrder.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RouteActivity.class).putExtra("bill", bill);
        RouteActivity route = Robolectric.buildActivity(RouteActivity.class, intent).setup().get();
        MapboxMap[] map = new MapboxMap[1];
        ((SupportMapFragment) route.getSupportFragmentManager().findFragmentByTag("com.mapbox.map")).getMapAsync(m -> map[0] = m);
        TestSupport.waitFor(() -> map[0] != null && map[0].getPolylines().size() == 1);

        assertEquals("Shawarma Al Sham", route.getSupportActionBar().getTitle().toString());
        List<Marker> markers = map[0].getMarkers();
        assertEquals(2, markers.size());
        assertEquals("Shawarma Al Sham", markers.get(0).getTitle());
        assertAt(33.5081978, 36.2789417, markers.get(0).getPosition());
        assertEquals("Omar Saleh", markers.get(1).getTitle());
        assertAt(33.5143158, 36.2843531, markers.get(1).getPosition());
        List<LatLng> line = map[0].getPolylines().get(0).getPoints();
        assertEquals(3, line.size());
        assertAt(33.5081978, 36.2789417, line.get(0));
        assertAt(33.5105, 36.2812, line.get(1));
        assertAt(33.5143158, 36.2843531, line.get(2));
    }
}
