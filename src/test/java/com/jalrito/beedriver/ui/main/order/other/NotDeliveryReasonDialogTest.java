/*
 * Drives the not-delivered flow end to end under Robolectric against a mock backend. openReasons
 * walks from the customer screen through submit and the not-delivered button to the reasons
 * dialog, whose radio list is built from a queued reasons reply. Each test then queues the
 * server's answer to the report, submits, and reads the recorded requests back in arrival order
 * through sent. A listed reason must clear the local order, stop tracking and reload the order
 * list; a typed reason answered with 409 must keep the order, the tracking and the screen.
 */
package com.jalrito.beedriver.ui.main.order.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalrito.beedriver.R;
import com.jalrito.beedriver.TestSupport;
import com.jalrito.beedriver.data.local.db.AppDatabase;
import com.jalrito.beedriver.data.local.pref.UserUtil;
import com.jalrito.beedriver.socket.SocketSingelton;
import com.jalrito.beedriver.ui.main.order.activity.MainActivity;
import com.jalrito.beedriver.ui.main.order.fragment.OrderCustomerInfoFragmentTest;
import com.jalrito.beedriver.ui.main.order.fragment.OrderFragment;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

/** Not delivered, for a listed reason or another one typed by the driver. */
@RunWith(RobolectricTestRunner.class)
public class NotDeliveryReasonDialogTest {

    private MockWebServer server;
    private AppDatabase db;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = OrderCustomerInfoFragmentTest.backend();
        db = OrderCustomerInfoFragmentTest.acceptedBill();
    }

    @After
    public void tearDown() throws Exception {
        // Stopped before the database and server close; isTracking is static and the 409 test
        // leaves it on, so it would otherwise carry into the next test.
        SocketSingelton.stopTracking();
        db.close();
        server.shutdown();
    }

    /** From the customer screen: submit, "not delivered", then the reasons dialog once listed. */
    private Dialog openReasons() {
        main = OrderCustomerInfoFragmentTest.openCustomerScreen(server, new MapboxMap[1]);
        // Queued before the clicks so the reasons request finds its reply; the dialog adds a
        // fourth choice of its own after these three, as the first test counts.
        server.enqueue(TestSupport.json(200, "{\"data\":[{\"id\":1,\"msg\":\"الزبون لا يرد على الهاتف\"},"
                + "{\"id\":2,\"msg\":\"العنوان غير صحيح\"},{\"id\":3,\"msg\":\"الزبون رفض استلام الطلب\"}]}"));
        main.findViewById(R.id.button_submit).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.not_delivered_button).performClick();
        Dialog reasons = ShadowDialog.getLatestDialog();
        // The list is filled only after the reply arrives, so this waits until linear1 holds its
        // single RadioGroup; returning earlier would hand choices an empty layout.
        TestSupport.waitFor(() -> ((LinearLayout) reasons.findViewById(R.id.linear1)).getChildCount() == 1);
        return reasons;
    }

    private RadioGroup choices(Dialog reasons) {
        // Relies on the RadioGroup being linear1's first and only child, which openReasons waited
        // for.
        return (RadioGroup) ((LinearLayout) reasons.findViewById(R.id.linear1)).getChildAt(0);
    }

    private String sent(String path) throws Exception {
        server.takeRequest(); // drivers/get_orders
        // The reasons request must come second, after the order list the customer screen loads.
        assertEquals("/api/drivers/delivery_refused_reasons?format=json", server.takeRequest().getPath());
        RecordedRequest request = server.takeRequest();
        assertEquals(path, request.getPath());
        // The form body is URL-encoded, so it is decoded to let the typed Arabic text and the
        // empty msg compare as written.
        return URLDecoder.decode(request.getBody().readUtf8(), "UTF-8");
    }

    @Test
    public void listedReasonIsSentAndEndsTheOrder() throws Exception {
        Dialog reasons = openReasons();
        RadioGroup group = choices(reasons);
        assertEquals(4, group.getChildCount());
        assertEquals("الزبون لا يرد على الهاتف", ((RadioButton) group.getChildAt(0)).getText().toString());
        // Index 3 is not from the server: it is the typed-reason choice that the second test
        // selects.
        assertEquals("سبب آخر", ((RadioButton) group.getChildAt(3)).getText().toString());

        // Two replies in order: the answer to the report, then the order list fetched after it,
        // whose bill 43 is what the wait below looks for.
        server.enqueue(TestSupport.json(200, "{\"msg\":\"bill 42 not delivered\",\"bill_id\":42,\"bill_driver_id\":17,\"bill_driver_status\":5}"));
        server.enqueue(TestSupport.json(200, "{\"bills\":[{\"id\":43,\"bill_driver_id\":18,\"bill_driver_status\":1,"
                + "\"restaurant_name\":\"Pizza Bab Touma\"}],\"driver_status\":1}"));
        ((RadioButton) group.getChildAt(1)).setChecked(true);
        reasons.findViewById(R.id.button_submit).performClick();
        // Waits for the restaurant name as well, since OrderFragment can exist before the reloaded
        // list is bound to it.
        TestSupport.waitFor(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof OrderFragment)
                && "Pizza Bab Touma".contentEquals(((TextView) main.findViewById(R.id.restaurant_name_textView)).getText()));

        // With a listed reason msg goes out empty; the ids 42 and 17 are those of the accepted
        // order the test starts from.
        assertEquals("bill_id=42&bill_driver_id=17&reason_id=2&msg=", sent("/api/bills/not_delivered/format/json"));
        assertFalse(reasons.isShowing());
        assertTrue(db.acceptedOrderDao().allAcceptedOrder().isEmpty());
        assertFalse(SocketSingelton.isTracking);
        // After the order ends the tracked bill id reads -1, against "42" when the refusal keeps
        // it.
        assertEquals("-1", UserUtil.getTrackingBillId());
    }

    @Test
    public void otherReasonSendsTheTypedTextAndARefusalKeepsTheOrder() throws Exception {
        Dialog reasons = openReasons();
        EditText typed = reasons.findViewById(R.id.driverReason_editText);
        // The text box stays hidden until the last choice is checked.
        assertEquals(View.GONE, typed.getVisibility());
        ((RadioButton) choices(reasons).getChildAt(3)).setChecked(true);
        assertEquals(View.VISIBLE, typed.getVisibility());
        typed.setText("المحل مغلق");

        server.enqueue(TestSupport.json(409, "{\"error\":\"bill 42 is delivered, not accepted or out_for_delivery\"}"));
        reasons.findViewById(R.id.button_submit).performClick();
        // The dialog closes even when the report fails, so the wait is on it closing rather than
        // on a screen change.
        TestSupport.waitFor(() -> !reasons.isShowing());

        // reason_id=-1 marks the typed reason, and msg carries the text instead of being empty.
        assertEquals("bill_id=42&bill_driver_id=17&reason_id=-1&msg=المحل مغلق", sent("/api/bills/not_delivered/format/json"));
        // The generic error toast is shown, not the error text from the 409 body.
        assertEquals("حدث خطأ ما، يرجى المحاولة مجدداً", ShadowToast.getTextOfLatestToast());
        assertEquals(1, db.acceptedOrderDao().allAcceptedOrder().size());
        assertTrue(SocketSingelton.isTracking);
        assertEquals("42", UserUtil.getTrackingBillId());
        // Runs pending main-looper work first, so a late switch to OrderFragment would be visible
        // to the check below.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof OrderFragment));
    }
}
