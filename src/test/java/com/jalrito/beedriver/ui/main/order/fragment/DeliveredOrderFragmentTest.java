/*
 * Tests the delivered step of an order under Robolectric. setUp reuses
 * OrderCustomerInfoFragmentTest's static helpers to start the mock backend and to seed bill 42 as
 * an accepted, tracked order. openDelivered then drives MainActivity from the customer screen into
 * DeliveredOrderFragment, with GPS on, a simulated fix and a note typed. Each test enqueues the
 * backend's answers before pressing submit, because the mock server hands them out in order.
 * sentDelivery reads back the delivered POST after skipping the get_orders request that opened the
 * screen. One test checks that success clears the stored order and the tracking state; the other
 * checks that an empty amount sends nothing and that a 409 keeps everything.
 */
package com.jalrito.beedriver.ui.main.order.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrito.beedriver.R;
import com.jalrito.beedriver.TestSupport;
import com.jalrito.beedriver.data.local.db.AppDatabase;
import com.jalrito.beedriver.data.local.pref.UserUtil;
import com.jalrito.beedriver.socket.SocketSingelton;
import com.jalrito.beedriver.ui.main.order.activity.MainActivity;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLDecoder;

/** Delivered, with the amount collected, a note and the driver's position. */
@RunWith(RobolectricTestRunner.class)
public class DeliveredOrderFragmentTest {

    /**
     * Mock backend shared by the helpers and both tests; it is created in setUp and shut down in
     * tearDown.
     */
    private MockWebServer server;
    /**
     * Database seeded with bill 42's accepted order; tests count its rows to see whether delivery
     * removed it.
     */
    private AppDatabase db;
    /**
     * Assigned only by openDelivered, so each test calls that before touching the activity.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Signs in and grants location permissions before any activity is built.
        server = OrderCustomerInfoFragmentTest.backend();
        // Seeds the accepted row and turns tracking on before the activity opens, which is the
        // state the refusal test expects to survive.
        db = OrderCustomerInfoFragmentTest.acceptedBill();
    }

    @After
    public void tearDown() throws Exception {
        // The tracking flag is static, and the refusal test leaves it true, so it is reset before
        // the next test runs.
        SocketSingelton.stopTracking();
        db.close();
        server.shutdown();
    }

    /** From the customer screen: submit, "delivered", then the driver is at the customer's door. */
    private void openDelivered() {
        // A fresh one-element array fills the map out-parameter; these tests never read the map
        // itself.
        main = OrderCustomerInfoFragmentTest.openCustomerScreen(server, new MapboxMap[1]);
        LocationManager locationManager = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        // Enabled before the delivered screen opens; the fix simulated below comes from this
        // provider.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        main.findViewById(R.id.button_submit).performClick();
        // Submit on the customer screen opens the options dialog, and this picks its delivered
        // button.
        ShadowDialog.getLatestDialog().findViewById(R.id.delivered_button).performClick();
        // Waits for the fragment to be resumed, not only added, so its views exist and it is
        // active when the fix arrives.
        TestSupport.waitFor(() -> main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof DeliveredOrderFragment && f.isResumed()));
        // The first test expects lat=33.5143&lng=36.2843 in the delivered body, which come from
        // this fix.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(33.5143);
        here.setLongitude(36.2843);
        here.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(here);
        // Runs the queued location callback before the note is typed and the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) main.findViewById(R.id.user_address_notes_edt)).setText("Left with the doorman");
    }

    /**
     * Takes requests in arrival order: the first is the get_orders that opened the customer
     * screen, the second must be the delivered POST.
     */
    private String sentDelivery() throws Exception {
        server.takeRequest(); // drivers/get_orders
        RecordedRequest request = server.takeRequest();
        assertEquals("/api/bills/delivered/format/json", request.getPath());
        // URL-decodes the form body so the note's spaces compare as plain text.
        return URLDecoder.decode(request.getBody().readUtf8(), "UTF-8");
    }

    @Test
    public void deliveredIsSentWithThePositionAndEndsTheOrder() throws Exception {
        openDelivered();
        ((EditText) main.findViewById(R.id.amount_paid_edt)).setText("12500");
        // Two answers, in the order the app asks: the delivered reply, then a get_orders reload
        // that carries a different bill, 43.
        server.enqueue(TestSupport.json(200, "{\"msg\":\"bill 42 delivered\",\"bill_id\":42,\"bill_driver_id\":17,"
                + "\"bill_driver_status\":4,\"amount\":\"12500\"}"));
        server.enqueue(TestSupport.json(200, "{\"bills\":[{\"id\":43,\"bill_driver_id\":18,\"bill_driver_status\":1,"
                + "\"restaurant_name\":\"Pizza Bab Touma\"}],\"driver_status\":1}"));
        main.findViewById(R.id.button_submit).performClick();
        // Waits for OrderFragment to show bill 43's restaurant, which proves the reload answer
        // reached the screen.
        TestSupport.waitFor(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof OrderFragment)
                && "Pizza Bab Touma".contentEquals(((TextView) main.findViewById(R.id.restaurant_name_textView)).getText()));

        // bill_id 42 and bill_driver_id 17 come from BILL, amount and note from the fields, lat
        // and lng from the fix.
        assertEquals("bill_id=42&bill_driver_id=17&amount=12500&note=Left with the doorman&lat=33.5143&lng=36.2843", sentDelivery());
        assertEquals("/api/drivers/get_orders?format=json", server.takeRequest().getPath());
        // On success the stored order is gone, tracking stops and the tracking bill id reads "-1".
        assertTrue(db.acceptedOrderDao().allAcceptedOrder().isEmpty());
        assertFalse(SocketSingelton.isTracking);
        assertEquals("-1", UserUtil.getTrackingBillId());
    }

    @Test
    public void emptyAmountIsRefusedAndAServerRefusalKeepsTheOrder() throws Exception {
        openDelivered();
        EditText amount = main.findViewById(R.id.amount_paid_edt);
        // Submit with the amount field left empty.
        main.findViewById(R.id.button_submit).performClick();
        // Lets the click's validation run before the error is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("الحقل مطلوب", amount.getError().toString());
        // The only request so far is the get_orders that opened the screen, so the empty amount
        // sent nothing.
        assertEquals(1, server.getRequestCount());

        amount.setText("12500");
        // A 409 refusal; the snackbar is expected to show the error field's text word for word.
        server.enqueue(TestSupport.json(409, "{\"error\":\"bill 42 is delivered, not out_for_delivery\"}"));
        main.findViewById(R.id.button_submit).performClick();
        TestSupport.waitFor(() -> main.findViewById(com.google.android.material.R.id.snackbar_text) != null);

        assertEquals("bill 42 is delivered, not out_for_delivery",
                ((TextView) main.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        // Only the prefix is checked; the note and position follow it.
        assertTrue(sentDelivery().startsWith("bill_id=42&bill_driver_id=17&amount=12500&"));
        // After the refusal the stored order, tracking and the delivered screen all remain.
        assertEquals(1, db.acceptedOrderDao().allAcceptedOrder().size());
        assertTrue(SocketSingelton.isTracking);
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof DeliveredOrderFragment));
    }
}
