/*
 * Opens DrawerSharedActivity with drawer type 2, the payment report, for a signed-in driver, and
 * checks how the driver_statment answer becomes rows in payment_report_rows. Filled lines show
 * labelled values, a missing amount shows a dash, and a missing note hides the note view. An error
 * answer shows its message somewhere in the window. An answer without a response array shows the
 * empty text and no rows. text reads one TextView of a row, and hasText walks a whole view tree
 * looking for a text.
 */
package com.jalrito.beedriver.ui.main.drawerMenu;

import static com.jalrito.beedriver.TestSupport.json;
import static com.jalrito.beedriver.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrito.beedriver.R;
import com.jalrito.beedriver.TestSupport;
import com.jalrito.beedriver.utils.Constant;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The payment report lists the lines of drivers/driver_statment. */
@RunWith(RobolectricTestRunner.class)
public class PaymentReportFragmentTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.backend();
        // The statement is a signed-in call, so a stored user must exist before the screen loads.
        TestSupport.signIn(1);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private DrawerSharedActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DrawerSharedActivity.class)
                .putExtra(Constant.drawerType, 2);
        // There is no looper idle here; the tests wait on the views through waitFor instead.
        return Robolectric.buildActivity(DrawerSharedActivity.class, intent).setup().get();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static boolean hasText(View view, String text) {
        // contentEquals compares the characters of any CharSequence, so styled text still matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        // Depth-first search over every descendant that stops at the first match, so the test need
        // not know which view shows the message.
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    @Test
    public void statementLinesAreListed() throws Exception {
        server.enqueue(json(200, "{\"response\":["
                + "{\"restaurant_queue\":\"17\",\"restaurant_name\":\"Pizza Roma\",\"net_total\":\"12000\",\"delivery\":\"1500\","
                + "\"amount\":\"13500\",\"difference\":\"0\",\"note\":\"paid cash\",\"date\":\"2026-12-01\",\"balance\":\"13500\"},"
                + "{\"restaurant_queue\":\"18\",\"restaurant_name\":\"Shawarma\",\"net_total\":\"8000\",\"delivery\":\"1000\","
                + "\"date\":\"2026-12-02\",\"balance\":\"22500\"}]}"));
        DrawerSharedActivity activity = open();
        LinearLayout rows = activity.findViewById(R.id.payment_report_rows);
        // Once both rows are present, the request has already been recorded, so takeRequest
        // returns at once.
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("/api/drivers/driver_statment?format=json", server.takeRequest().getPath());
        assertEquals(View.GONE, activity.findViewById(R.id.payment_report_empty).getVisibility());

        View first = rows.getChildAt(0);
        // The order line joins a fixed label, restaurant_queue 17 and restaurant_name with a dash.
        // Each other line is a fixed label followed by the field value.
        assertEquals("الطلب 17 - Pizza Roma", text(first, R.id.payment_report_order));
        assertEquals("2026-12-01", text(first, R.id.payment_report_date));
        assertEquals("المطلوب من الزبون: 12000", text(first, R.id.payment_report_net_total));
        assertEquals("أجرة التوصيل: 1500", text(first, R.id.payment_report_delivery));
        assertEquals("المبلغ المقبوض: 13500", text(first, R.id.payment_report_amount));
        assertEquals("الفرق: 0", text(first, R.id.payment_report_difference));
        assertEquals("الرصيد: 13500", text(first, R.id.payment_report_balance));
        assertEquals("paid cash", text(first, R.id.payment_report_note));

        // No amount recorded shows a dash; no note hides the note line.
        View second = rows.getChildAt(1);
        assertEquals("المبلغ المقبوض: -", text(second, R.id.payment_report_amount));
        // The balance is the line's own balance field, 22500, which equals the previous 13500 plus
        // 8000 and 1000.
        assertEquals("الرصيد: 22500", text(second, R.id.payment_report_balance));
        assertEquals(View.GONE, second.findViewById(R.id.payment_report_note).getVisibility());
    }

    @Test
    public void errorIsShownAndAMissingListIsEmpty() throws Exception {
        server.enqueue(json(500, "{\"error\":\"Statement unavailable\"}"));
        DrawerSharedActivity activity = open();
        // The error is searched for over the whole decor view, so the test does not depend on how
        // it is displayed.
        waitFor(() -> hasText(activity.getWindow().getDecorView(), "Statement unavailable"));

        // Opened again, an answer without "response" shows the empty state.
        server.enqueue(json(200, "{}"));
        // A second activity is built and served the second queued answer.
        DrawerSharedActivity again = open();
        TextView empty = again.findViewById(R.id.payment_report_empty);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        // Two requests in all: one for each opened screen, and none repeated after the error.
        assertEquals(2, server.getRequestCount());
        assertEquals(0, ((LinearLayout) again.findViewById(R.id.payment_report_rows)).getChildCount());
        assertEquals(again.getString(R.string.payment_report_empty), empty.getText().toString());
    }
}
