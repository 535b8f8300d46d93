/*
 * Tests the items checklist of an accepted bill. openDetails starts the backend with an empty
 * get_orders answer so MainActivity opens with no current order, waits for that request, then
 * queues a bills/show answer for bill(12, 2) and shows the given fragment, which fetches it. The
 * first test checks that the restaurant name opens RouteActivity and that submit is refused until
 * both items are ticked, after which OrderSendBillFragment appears. The second checks that
 * fetching the details again clears all ticks and that a reused row shows the tick of the item it
 * is bound to.
 */
package com.jalrito.beedriver.ui.main.order.fragment;

import static com.jalrito.beedriver.TestSupport.json;
import static com.jalrito.beedriver.TestSupport.waitFor;
import static com.jalrito.beedriver.ui.main.order.fragment.OrderFragmentTest.bill;
import static com.jalrito.beedriver.ui.main.order.fragment.OrderFragmentTest.current;
import static com.jalrito.beedriver.ui.main.order.fragment.OrderFragmentTest.orders;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import java.time.Duration;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrito.beedriver.R;
import com.jalrito.beedriver.TestSupport;
import com.jalrito.beedriver.data.network.modelResponse.BillsOrder;
import com.jalrito.beedriver.ui.main.order.activity.MainActivity;
import com.jalrito.beedriver.ui.main.order.activity.RouteActivity;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The items checklist of an accepted bill. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsFragmentTest {

    /**
     * Created by openDetails, so each test calls that first.
     */
    private MockWebServer server;

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** MainActivity with no current order, then the checklist of bill 12 shown over it. */
    private MainActivity openDetails(OrderDetailsFragment details) throws Exception {
        // Started here rather than in a @Before, since openDetails is the first thing each test
        // does.
        server = TestSupport.backend();
        TestSupport.signIn(1);
        // orders("", 1) answers with an empty bills array, so no order is current.
        server.enqueue(json(200, orders("", 1)));
        MainActivity main = OrderFragmentTest.start(-1);
        // Waits until get_orders has taken its answer, so the next queued answer goes to
        // bills/show and not to it.
        waitFor(() -> server.getRequestCount() == 1);
        server.enqueue(json(200, "{\"bill\":" + bill(12, 2) + "}"));
        // Showing the fragment triggers its bills/show request for bill 12.
        main.show_fragment(details);
        return main;
    }

    @Test
    public void submitOnlyWhenEveryItemIsTicked() throws Exception {
        MainActivity main = openDetails(OrderDetailsFragment.newInstance(12));
        // Waits for bill 12's restaurant name, which shows the bills/show answer was applied.
        waitFor(() -> main.findViewById(R.id.restaurant_name) != null
                && "Shawarma Al Sham".equals(((TextView) main.findViewById(R.id.restaurant_name)).getText().toString()));
        TextView restaurant = main.findViewById(R.id.restaurant_name);
        // Skips the get_orders request sent when the activity opened.
        server.takeRequest();
        // The bill id goes in the query string.
        assertEquals("/api/bills/show?format=json&bill_id=12", server.takeRequest().getPath());

        while (shadowOf(main).getNextStartedActivity() != null) ; // OrderFragment's permission request
        // The restaurant name opens RouteActivity with the bill.
        restaurant.performClick();
        Intent route = shadowOf(main).getNextStartedActivity();
        assertEquals(RouteActivity.class.getName(), route.getComponent().getClassName());
        assertEquals(12, ((BillsOrder) route.getSerializableExtra("bill")).getBillId());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame lays the items out
        RecyclerView items = main.findViewById(R.id.order_details_recycler_view);
        // bill() carries two dishes, so two rows are laid out.
        assertEquals(2, items.getChildCount());
        // Ticks only the first item.
        items.getChildAt(0).findViewById(R.id.checkbox).performClick();
        main.findViewById(R.id.button_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView snackbar = main.findViewById(com.google.android.material.R.id.snackbar_text);
        // With one item unticked, submit shows this snackbar and stays on the checklist.
        assertEquals("الرجاء اختيار جميع الطلبات", snackbar.getText().toString());
        assertTrue(current(main) instanceof OrderDetailsFragment);

        // With both items ticked, submit moves on to OrderSendBillFragment.
        items.getChildAt(1).findViewById(R.id.checkbox).performClick();
        main.findViewById(R.id.button_submit).performClick();
        waitFor(() -> current(main) instanceof OrderSendBillFragment);
    }

    /** Details delivered again start with nothing ticked, and a reused row shows its own item's tick. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Test
    public void ticksBelongToTheirItemsAndStartOverWithNewDetails() throws Exception {
        // Kept so the test can call fetchData on the same fragment again.
        OrderDetailsFragment details = OrderDetailsFragment.newInstance(12);
        MainActivity main = openDetails(details);
        // Idles 100 ms on each poll so layout passes run until both rows exist.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            RecyclerView shown = main.findViewById(R.id.order_details_recycler_view);
            return shown != null && shown.getChildCount() == 2;
        });
        RecyclerView items = main.findViewById(R.id.order_details_recycler_view);
        items.getChildAt(0).findViewById(R.id.checkbox).performClick();
        items.getChildAt(1).findViewById(R.id.checkbox).performClick();

        // The first adapter, kept to detect when a refetch replaces it.
        RecyclerView.Adapter first = items.getAdapter();
        // A second answer for the same bill, ready for the refetch.
        server.enqueue(json(200, "{\"bill\":" + bill(12, 2) + "}"));
        details.fetchData();
        // Waits for a new adapter with both rows laid out.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return items.getAdapter() != first && items.getChildCount() == 2;
        });
        // Both rows were ticked before the refetch, yet submit is refused, so the ticks started
        // over.
        main.findViewById(R.id.button_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("الرجاء اختيار جميع الطلبات",
                ((TextView) main.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        assertTrue(current(main) instanceof OrderDetailsFragment);

        RecyclerView.Adapter adapter = items.getAdapter();
        // A holder made outside the list simulates row reuse: bound to item 0 and ticked, then
        // rebound to item 1 it must be unticked, and back on item 0 ticked again.
        RecyclerView.ViewHolder row = adapter.createViewHolder(items, 0);
        adapter.bindViewHolder(row, 0);
        CheckBox box = row.itemView.findViewById(R.id.checkbox);
        box.performClick();
        adapter.bindViewHolder(row, 1);
        assertFalse(box.isChecked());
        adapter.bindViewHolder(row, 0);
        assertTrue(box.isChecked());
    }
}
