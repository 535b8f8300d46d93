/*
 * Tests OrderFragment inside MainActivity and supplies the static builders the other order tests
 * import. bill builds one bill's JSON with a given id and driver status, orders wraps bills in a
 * get_orders answer, start launches MainActivity with a bill id extra, and current returns the
 * fragment in the container. setUp starts the backend, sets the socket URL and signs in; tearDown
 * stops tracking, closes the socket instance and the server, and closes the database if dao opened
 * it. The tests cover showing and refreshing the current order, routing by bill_driver_status,
 * location updates after a late permission grant, opening a bill by id, and accepting an order
 * with a position.
 */
package com.jalrito.beedriver.ui.main.order.fragment;

import static com.jalrito.beedriver.TestSupport.json;
import static com.jalrito.beedriver.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalrito.beedriver.R;
import com.jalrito.beedriver.TestSupport;
import com.jalrito.beedriver.data.local.db.AppDatabase;
import com.jalrito.beedriver.data.local.db.dao.AcceptedOrderDao;
import com.jalrito.beedriver.data.local.pref.UserUtil;
import com.jalrito.beedriver.data.network.modelResponse.AcceptedOrder;
import com.jalrito.beedriver.di.module.AppModule;
import com.jalrito.beedriver.di.module.AppModule_ProvideBeeDriverDatabaseFactory;
import com.jalrito.beedriver.socket.SocketSingelton;
import com.jalrito.beedriver.ui.main.order.activity.MainActivity;
import com.jalrito.beedriver.utils.Constant;
import com.mapbox.mapboxsdk.geometry.LatLng;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/** The current order and accepting it, on OrderFragment inside MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class OrderFragmentTest {

    /**
     * Mock backend, new for each test.
     */
    private MockWebServer server;
    /**
     * Opened lazily by dao(); it stays null when a test never reads stored orders.
     */
    private AppDatabase db;
    /**
     * The Robolectric application, used for permissions, the location service and the database
     * provider.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** A bill in the shape of stubs/server/data.json (restaurant 31, customer 0, two dishes). */
    public static String bill(int id, int driverStatus) {
        // bill_driver_id is always id + 100, so bill 12 gets 112, as the accept body shows;
        // std_total 11000 and net_total 12500 are what the send-bill screen displays.
        return "{\"id\":" + id + ",\"bill_driver_id\":" + (id + 100) + ",\"bill_driver_status\":" + driverStatus
                + ",\"restaurant_name\":\"Shawarma Al Sham\",\"restaurant_latitude\":33.5081978,\"restaurant_longitude\":36.2789417"
                + ",\"restaurant_queue\":\"4\",\"std_total\":\"11000\",\"net_total\":\"12500\""
                + ",\"user_name\":\"Omar Saleh\",\"mobile\":\"0933-123-456\",\"latitude\":33.5143,\"longitude\":36.2843"
                + ",\"location\":[[36.2789,33.5082],[36.2843,33.5143]],\"orders\":["
                + "{\"id\":1,\"dish_name\":\"Chicken shawarma\",\"quantity\":\"2\",\"dish_price\":\"4500\"},"
                + "{\"id\":2,\"dish_name\":\"Fries\",\"quantity\":\"1\",\"dish_price\":\"2000\"}]}";
    }

    /**
     * bills is raw JSON placed inside the array; an empty string gives an empty list.
     */
    static String orders(String bills, int driverStatus) {
        return "{\"bills\":[" + bills + "],\"driver_status\":" + driverStatus + "}";
    }

    /** MainActivity as the launcher (-1) or a notification (a bill id) opens it. */
    static MainActivity start(int billId) {
        // -1 under BILL_ORDER_ID_KEY stands for a plain launch; a real id makes the app load that
        // bill.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(Constant.BILL_ORDER_ID_KEY, billId);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static boolean showsBill(MainActivity main) {
        // Null until the fragment's layout is inflated, so waitFor can poll before the screen
        // appears.
        TextView name = main.findViewById(R.id.restaurant_name_textView);
        return name != null && "Shawarma Al Sham".equals(name.getText().toString());
    }

    static Object current(MainActivity main) {
        // The fragment currently in R.id.container, or null if there is none.
        return main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The app's database, opened a second time by the app's own provider to read what was stored. */
    private AcceptedOrderDao dao() {
        // Opened at most once per test and closed in tearDown.
        if (db == null) db = AppModule_ProvideBeeDriverDatabaseFactory.provideBeeDriverDatabase(new AppModule(), app);
        return db.acceptedOrderDao();
    }

    @Before
    public void setUp() throws Exception {
        server = TestSupport.backend();
        // The socket URL is set before signIn and before any activity is built.
        System.setProperty("beedriver.socket_url", "http://127.0.0.1:9/");
        TestSupport.signIn(1);
    }

    @After
    public void tearDown() throws Exception {
        // Static tracking state and the socket instance persist across tests, so both are reset
        // here.
        SocketSingelton.stopTracking();
        SocketSingelton.getInstance().close();
        server.shutdown();
        // Closed last, and only if dao() opened it.
        if (db != null) db.close();
    }

    @Test
    public void currentOrderShownThenPullToRefreshEmptiesIt() throws Exception {
        // Bill status 1 with driver_status 3.
        server.enqueue(json(200, orders(bill(12, 1), 3)));
        MainActivity main = start(-1);
        waitFor(() -> showsBill(main));
        assertEquals("/api/drivers/get_orders?format=json", server.takeRequest().getPath());
        assertEquals(View.VISIBLE, main.findViewById(R.id.order_rlt).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.empty_order).getVisibility());
        // With driver_status 3 in the answer the driver reads as offline; the refresh below
        // answers 1 and it reads as online.
        assertFalse(UserUtil.isOnline());

        // A stored order for bill 9, present only so the test can check that the empty answer
        // clears stored orders.
        AcceptedOrder saved = new AcceptedOrder();
        saved.setBillId(9);
        dao().save(saved);
        // An answer without bills is the empty state, as an empty list is.
        server.enqueue(json(200, "{\"driver_status\":1}"));
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipe_refresh);
        // A pull shows the spinner, and the spinner's animation end (real drawing, absent here)
        // calls the listener registered on the layout.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        // Waits for the empty state that the bill-less answer produces.
        waitFor(() -> main.findViewById(R.id.empty_order).getVisibility() == View.VISIBLE);
        assertEquals("/api/drivers/get_orders?format=json", server.takeRequest().getPath());
        assertEquals(View.GONE, main.findViewById(R.id.order_rlt).getVisibility());
        // The spinner stops once the answer arrives.
        assertFalse(swipe.isRefreshing());
        assertTrue(UserUtil.isOnline());
        // The stored bill 9 row is gone after the empty answer.
        assertTrue(dao().allAcceptedOrder().isEmpty());
    }

    @Test
    public void routesByBillDriverStatus() {
        // Status 2 routes to OrderDetailsFragment, which requests bills/show itself, hence two
        // answers queued and the wait for two requests.
        server.enqueue(json(200, orders(bill(12, 2), 1)));
        server.enqueue(json(200, "{\"bill\":" + bill(12, 2) + "}"));
        MainActivity accepted = start(-1);
        waitFor(() -> current(accepted) instanceof OrderDetailsFragment && server.getRequestCount() == 2);

        // Back from the checklist closes the app: the screens keep no back stack.
        accepted.onBackPressed();
        // Back on the checklist finishes the activity.
        assertTrue(accepted.isFinishing());

        // A new activity whose answer has bill status 3 routes to the customer screen.
        server.enqueue(json(200, orders(bill(13, 3), 1)));
        MainActivity pickedUp = start(-1);
        waitFor(() -> current(pickedUp) instanceof OrderCustomerInfoFragment);
    }

    /** A grant that comes after the screen opened asks for the first fix; leaving the screen stops asking. */
    @Test
    public void grantedPermissionAsksForAFixUntilTheScreenGoes() {
        server.enqueue(json(200, orders(bill(12, 1), 1)));
        MainActivity main = start(-1);
        waitFor(() -> showsBill(main));
        OrderFragment order = (OrderFragment) current(main);
        // The fragment's private listener, read by reflection to check whether it is registered.
        LocationListener listener = ReflectionHelpers.getField(order, "locationListener");
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Permissions are not granted when the screen opens, so no updates were requested.
        assertFalse(shadowOf(lm).getLocationUpdateListeners().contains(listener));

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Calls the permission result callback directly, as the system dialog would, with both
        // permissions granted.
        order.onRequestPermissionsResult(1022, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The grant alone makes the fragment register for updates.
        assertTrue(shadowOf(lm).getLocationUpdateListeners().contains(listener));

        server.enqueue(json(200, "{\"bill\":" + bill(12, 2) + "}"));
        // Replacing the fragment with the checklist must unregister the listener once the looper
        // runs.
        main.show_fragment(OrderDetailsFragment.newInstance(12));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(lm).getLocationUpdateListeners().contains(listener));
    }

    @Test
    public void notificationBillIdLoadsThatBill() throws Exception {
        // With a bill id in the intent the app fetches that bill through bills/show, so this is
        // the only answer queued.
        server.enqueue(json(200, "{\"bill\":" + bill(12, 1) + "}"));
        MainActivity main = start(12);
        waitFor(() -> showsBill(main));
        assertEquals("/api/bills/show?format=json&bill_id=12", server.takeRequest().getPath());
    }

    @Test
    public void acceptAsksForLocationThenSendsPositionSavesOrderAndOpensChecklist() throws Exception {
        // Permissions are granted but both providers are off, so submit must ask for location
        // instead of sending.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        server.enqueue(json(200, orders(bill(12, 1), 1)));
        MainActivity main = start(-1);
        waitFor(() -> showsBill(main));
        while (shadowOf(main).getNextStartedActivity() != null) ; // OrderFragment's permission request

        // The first submit shows the enable-location dialog.
        main.findViewById(R.id.button_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("يرجى تفعيل الإحداثيات", shadowOf(alert).getTitle().toString());
        // Its positive button opens the system location settings.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        // Still only the get_orders request; nothing was accepted without a position.
        assertEquals(1, server.getRequestCount());

        // GPS is on and the fix 33.51, 36.28 is delivered; these values appear in the accept body
        // below.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(33.51);
        here.setLongitude(36.28);
        shadowOf(lm).simulateLocation(here);
        shadowOf(Looper.getMainLooper()).idle();
        // The accept reply comes first, then the bills/show answer the checklist requests.
        server.enqueue(json(200, "{\"msg\":\"ok\"}"));
        server.enqueue(json(200, "{\"bill\":" + bill(12, 2) + "}"));
        main.findViewById(R.id.button_submit).performClick();
        waitFor(() -> current(main) instanceof OrderDetailsFragment);
        // Skips the get_orders request.
        server.takeRequest();
        RecordedRequest accept = server.takeRequest();
        assertEquals("/api/bills/accept_delivery/format/json", accept.getPath());
        // bill_driver_id 112 is 12 + 100 from bill(), and lat and lng come from the simulated fix.
        assertEquals("bill_id=12&bill_driver_id=112&lat=33.51&lng=36.28", accept.getBody().readUtf8());
        AcceptedOrder stored = dao().allAcceptedOrder().get(0);
        // The stored coordinates are the restaurant's from bill(), not the driver's fix.
        assertEquals("12 33.5081978 36.2789417", stored.getBillId() + " " + stored.getLat() + " " + stored.getLng());
        assertEquals(new LatLng(33.5081978, 36.2789417), UserUtil.getRestLngLat());
        // Tracking now follows bill 12.
        assertEquals("12", UserUtil.getTrackingBillId());
    }
}
