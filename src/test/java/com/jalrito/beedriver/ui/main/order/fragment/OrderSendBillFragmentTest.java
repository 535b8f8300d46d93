/*
 * Tests the out-for-delivery step. MainActivity opens with no current order, then
 * OrderSendBillFragment is shown for bill(12, 2) parsed by Gson. The test checks the two total
 * labels, that an empty amount is refused without any request, and that an amount of 9900 is
 * posted to out_for_delivery before the customer screen opens.
 */
package com.jalrito.beedriver.ui.main.order.fragment;

import static com.jalrito.beedriver.TestSupport.json;
import static com.jalrito.beedriver.TestSupport.waitFor;
import static com.jalrito.beedriver.ui.main.order.fragment.OrderFragmentTest.bill;
import static com.jalrito.beedriver.ui.main.order.fragment.OrderFragmentTest.current;
import static com.jalrito.beedriver.ui.main.order.fragment.OrderFragmentTest.orders;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalrito.beedriver.R;
import com.jalrito.beedriver.TestSupport;
import com.jalrito.beedriver.data.network.modelResponse.BillsOrder;
import com.jalrito.beedriver.ui.main.order.activity.MainActivity;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Out for delivery with the amount paid at the restaurant. */
@RunWith(RobolectricTestRunner.class)
public class OrderSendBillFragmentTest {

    /**
     * Created inside the test and shut down in tearDown.
     */
    private MockWebServer server;

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void amountRequiredThenOutForDeliveryOpensCustomerInfo() throws Exception {
        server = TestSupport.backend();
        TestSupport.signIn(1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        server.enqueue(json(200, orders("", 1)));
        MainActivity main = OrderFragmentTest.start(-1);
        // Waits until get_orders has taken its answer, so the out_for_delivery answer queued later
        // is not consumed by it.
        waitFor(() -> server.getRequestCount() == 1);
        main.show_fragment(OrderSendBillFragment.newInstance(new Gson().fromJson(bill(12, 2), BillsOrder.class), false));
        shadowOf(Looper.getMainLooper()).idle();

        // The labels show std_total 11000 and net_total 12500 from bill().
        assertEquals("الإجمالي بدون توصيل: 11000 ل.س ",
                ((TextView) main.findViewById(R.id.supposed_paid_amount_without_delivery)).getText().toString());
        assertEquals("الصافي: 12500 ل.س ", ((TextView) main.findViewById(R.id.supposed_paid_amount_net)).getText().toString());
        EditText amount = main.findViewById(R.id.amount_paid_edt);
        main.findViewById(R.id.button_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("الحقل مطلوب", String.valueOf(amount.getError()));
        // Still only the get_orders request, so the empty amount sent nothing.
        assertEquals(1, server.getRequestCount());

        // Queued before the second submit; the reply carries bill_driver_status 3.
        server.enqueue(json(200, "{\"msg\":\"ok\",\"bill_id\":12,\"bill_driver_id\":112,\"bill_driver_status\":3,\"amount\":\"9900\"}"));
        amount.setText("9900");
        main.findViewById(R.id.button_submit).performClick();
        waitFor(() -> current(main) instanceof OrderCustomerInfoFragment);
        // Skips the get_orders request.
        server.takeRequest();
        RecordedRequest sent = server.takeRequest();
        assertEquals("/api/bills/out_for_delivery/format/json", sent.getPath());
        // bill_id 12 and bill_driver_id 112 come from bill(), amount from the field.
        assertEquals("bill_id=12&bill_driver_id=112&amount=9900", sent.getBody().readUtf8());
    }
}
