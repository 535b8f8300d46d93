/*
 * Tests the customer screen of an out-for-delivery bill and provides static helpers reused by the
 * delivered-step tests. backend starts the mock server, signs in and grants location; acceptedBill
 * seeds the database and tracking state that accepting bill 42 would leave. openCustomerScreen
 * answers get_orders with BILL, builds MainActivity and waits until the Mapbox map has drawn the
 * route, handing the map back through a one-element array. The single test walks through the text
 * fields, markers and route, the dial intent, the RouteActivity intent and the delivery options
 * dialog.
 */
package com.jalrito.beedriver.ui.main.order.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.room.Room;

import com.jalrito.beedriver.R;
import com.jalrito.beedriver.TestSupport;
import com.jalrito.beedriver.data.local.db.AppDatabase;
import com.jalrito.beedriver.data.local.pref.UserUtil;
import com.jalrito.beedriver.data.network.modelResponse.AcceptedOrder;
import com.jalrito.beedriver.data.network.modelResponse.BillsOrder;
import com.jalrito.beedriver.socket.SocketSingelton;
import com.jalrito.beedriver.ui.main.order.activity.MainActivity;
import com.jalrito.beedriver.ui.main.order.activity.RouteActivity;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.SupportMapFragment;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.util.List;

/** An out-for-delivery bill opens the customer screen: fields, map, dialer, full map, delivery options. */
@RunWith(RobolectricTestRunner.class)
public class OrderCustomerInfoFragmentTest {

    /** Bill 42 as the backend sends it (stubs/server/data.json: restaurant 31, customer 0, out for delivery). */
    public static final String BILL = "{\"id\":42,\"restaurant_id\":\"31\",\"state\":1,\"restaurant_queue\":\"42\","
            + "\"net_total\":\"12500\",\"delivery\":\"1500\",\"bill_driver_id\":17,\"bill_driver_status\":3,"
            + "\"restaurant_name\":\"Shawarma Al Sham\",\"restaurant_latitude\":33.5081978,\"restaurant_longitude\":36.2789417,"
            + "\"user_name\":\"Omar Saleh\",\"mobile\":\"0933-123-456\",\"user_address_name\":\"Home\",\"street\":\"Jalaa street\","
            + "\"near\":\"Mazzeh park\",\"floor\":\"3\",\"details\":\"Second door on the left\","
            + "\"latitude\":33.5143158,\"longitude\":36.2843531,\"ghost_fee\":0,"
            + "\"location\":[[36.2789417,33.5081978],[36.2812,33.5105],[36.2843531,33.5143158]]}";

    /**
     * Per-test mock backend, created in setUp and shut down in tearDown.
     */
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = backend();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** The backend, a signed-in driver with location granted, and the tracking socket kept on this machine. */
    public static MockWebServer backend() throws IOException {
        // Set first, so the socket URL property is in place before any activity is built.
        System.setProperty("beedriver.socket_url", "http://127.0.0.1:9/");
        MockWebServer server = TestSupport.backend();
        TestSupport.signIn(1);
        // Both fine and coarse location are granted, so the screens never stop on a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        return server;
    }

    /** What accepting bill 42 left behind: its accepted order in the app's database, tracking on. */
    public static AppDatabase acceptedBill() {
        // allowMainThreadQueries lets tests save and query straight from the test thread.
        AppDatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "bee_driver_db")
                .allowMainThreadQueries().build();
        AcceptedOrder accepted = new AcceptedOrder();
        // Bill 42 stored with its restaurant's coordinates from BILL, not the customer's.
        accepted.setBillId(42);
        accepted.setLat(33.5081978);
        accepted.setLng(36.2789417);
        db.acceptedOrderDao().save(accepted);
        // Tracking is switched on directly through the static flag rather than by a socket
        // connection.
        SocketSingelton.isTracking = true;
        // Stored as the string "42"; a successful delivery is expected to set it to "-1".
        UserUtil.setTrackingBillId("42");
        return db;
    }

    /** Opens MainActivity on the bill out for delivery and waits until its route is on the map. */
    public static MainActivity openCustomerScreen(MockWebServer server, MapboxMap[] map) {
        // One get_orders answer; BILL's bill_driver_status of 3 routes MainActivity to the
        // customer screen, as OrderFragmentTest's routing test shows.
        server.enqueue(TestSupport.json(200, "{\"bills\":[" + BILL + "],\"driver_status\":1}"));
        // setup runs the activity through create, start and resume.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        // The map fragment is added asynchronously, so its tag is polled before getMapAsync can be
        // called on it.
        TestSupport.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("com.mapbox.map") != null);
        ((SupportMapFragment) main.getSupportFragmentManager().findFragmentByTag("com.mapbox.map"))
                .getMapAsync(m -> map[0] = m);
        // Waits until the map callback has filled map[0] and exactly one polyline, the route, is
        // drawn.
        TestSupport.waitFor(() -> map[0] != null && map[0].getPolylines().size() == 1);
        return main;
    }

    /**
     * Compares one point within 1e-7 degrees, tighter than any difference among the bill's
     * coordinates.
     */
    private static void assertAt(double lat, double lng, LatLng point) {
        assertEquals(lat, point.getLatitude(), 1e-7);
        assertEquals(lng, point.getLongitude(), 1e-7);
    }

    /** Bill 42 on a map: the restaurant and customer markers, and the route line through its three points. */
    public static void assertMarkersAndRoute(MapboxMap map) {
        // Exactly two markers: the restaurant first, then the customer, each at BILL's
        // coordinates.
        List<Marker> markers = map.getMarkers();
        assertEquals(2, markers.size());
        assertAt(33.5081978, 36.2789417, markers.get(0).getPosition());
        assertAt(33.5143158, 36.2843531, markers.get(1).getPosition());
        // BILL's location array holds [longitude, latitude] pairs, so [36.2789417,33.5081978] must
        // appear as latitude 33.5081978, longitude 36.2789417.
        List<LatLng> line = map.getPolylines().get(0).getPoints();
        assertEquals(3, line.size());
        assertAt(33.5081978, 36.2789417, line.get(0));
        assertAt(33.5105, 36.2812, line.get(1));
        assertAt(33.5143158, 36.2843531, line.get(2));
    }

    /**
     * Reads a TextView's text as a String for exact comparison.
     */
    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void showsCustomerAndRouteThenDialsAndOffersDeliveryOptions() {
        // Out-parameter that openCustomerScreen fills with the map.
        MapboxMap[] map = new MapboxMap[1];
        MainActivity main = openCustomerScreen(server, map);

        // Each expected string is a fixed label followed by the bill's field value.
        assertEquals("اسم الزبون: Omar Saleh", text(main, R.id.customer_name_textView));
        assertEquals("رقم الزبون: 0933-123-456", text(main, R.id.customer_phone_textView));
        assertEquals("رقم الطلب: 42", text(main, R.id.order_id));
        assertEquals("Home", text(main, R.id.address_area_textView));
        assertEquals("Jalaa street", text(main, R.id.address_street_textView));
        assertEquals("3", text(main, R.id.floor_textView));
        assertEquals("Mazzeh park", text(main, R.id.address_near));
        assertEquals("Second door on the left", text(main, R.id.address_details_textView));

        assertMarkersAndRoute(map[0]);

        // Tapping the phone number starts a dial intent rather than a call.
        main.findViewById(R.id.customer_phone_textView).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The mobile "0933-123-456" is dialled with its hyphens removed, as tel:0933123456.
        assertEquals("tel:0933123456", dial.getDataString());

        // The full-map button opens RouteActivity with the whole bill under the "bill" extra.
        main.findViewById(R.id.full_map_screen).performClick();
        Intent route = shadowOf(main).getNextStartedActivity();
        assertEquals(RouteActivity.class.getName(), route.getComponent().getClassName());
        assertEquals(42, ((BillsOrder) route.getSerializableExtra("bill")).getBillId());

        // Submit opens a dialog instead of sending anything; idling lets it show.
        main.findViewById(R.id.button_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog options = ShadowDialog.getLatestDialog();
        assertTrue(options.isShowing());
        assertTrue(options.findViewById(R.id.delivered_button) != null && options.findViewById(R.id.not_delivered_button) != null);
        // The first recorded request is the get_orders that opened the screen.
        assertEquals("/api/drivers/get_orders?format=json", takePath());
    }

    /**
     * Wraps InterruptedException as AssertionError so the test method needs no throws clause.
     */
    private String takePath() {
        try {
            return server.takeRequest().getPath();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
