/*
 * Builds RouteActivity from a bill that Gson parses from OrderCustomerInfoFragmentTest.BILL and
 * passes as the bill extra. It then gets the Mapbox map of the fragment tagged com.mapbox.map and
 * waits until one polyline is drawn. It checks the action bar title, checks the markers and route
 * through the shared assertion in OrderCustomerInfoFragmentTest, and checks that the first marker
 * carries the restaurant name and the second the customer name.
 */
package com.jalrito.beedriver.ui.main.order.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.gson.Gson;
import com.jalrito.beedriver.TestSupport;
import com.jalrito.beedriver.data.network.modelResponse.BillsOrder;
import com.jalrito.beedriver.ui.main.order.fragment.OrderCustomerInfoFragmentTest;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.SupportMapFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The full-screen map of a bill: both markers and the route line from the bill's points. */
@RunWith(RobolectricTestRunner.class)
public class RouteActivityTest {

    @Test
    public void showsBothMarkersAndTheRoute() {
        BillsOrder bill = new Gson().fromJson(OrderCustomerInfoFragmentTest.BILL, BillsOrder.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RouteActivity.class).putExtra("bill", bill);
        RouteActivity route = Robolectric.buildActivity(RouteActivity.class, intent).setup().get();
        // A one-element array lets the callback store the map, because locals captured by a lambda
        // must be effectively final.
        MapboxMap[] map = new MapboxMap[1];
        ((SupportMapFragment) route.getSupportFragmentManager().findFragmentByTag("com.mapbox.map")).getMapAsync(m -> map[0] = m);
        // Waiting for the polyline as well as the map means the markers and the route are in place
        // before the assertions run.
        TestSupport.waitFor(() -> map[0] != null && map[0].getPolylines().size() == 1);

        assertEquals("Shawarma Al Sham", route.getSupportActionBar().getTitle().toString());
        OrderCustomerInfoFragmentTest.assertMarkersAndRoute(map[0]);
        // The marker order is fixed: restaurant first, customer second.
        assertEquals("Shawarma Al Sham", map[0].getMarkers().get(0).getTitle());
        assertEquals("Omar Saleh", map[0].getMarkers().get(1).getTitle());
    }
}
