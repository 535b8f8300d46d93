/*
 * Checks MainActivity's drawer for a signed-in driver who starts offline, against a mock backend.
 * setUp answers the order screen's first load with an empty bill list, waits for the empty view
 * and takes that request. Every test therefore starts with one request counted and none pending.
 * The tests cover the check-in switch and how its answers set the stored online and channel flags,
 * and the drawer's order list with a bill opened from it in drawer mode. They also cover the
 * invite-friend dialog and the menu entries that start DrawerSharedActivity or log out.
 * snackbarShows and waitForSnackbar find a snackbar text anywhere in the window.
 */
package com.jalrito.beedriver.ui.main.order.activity;

import static com.jalrito.beedriver.TestSupport.json;
import static com.jalrito.beedriver.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrito.beedriver.R;
import com.jalrito.beedriver.TestSupport;
import com.jalrito.beedriver.data.local.pref.UserUtil;
import com.jalrito.beedriver.ui.main.auth.SignInActivity;
import com.jalrito.beedriver.ui.main.drawerMenu.DrawerSharedActivity;
import com.jalrito.beedriver.ui.main.order.fragment.OrderDetailsFragment;
import com.jalrito.beedriver.ui.main.order.fragment.OrderFragment;
import com.jalrito.beedriver.ui.main.order.fragment.OrderFragmentTest;
import com.jalrito.beedriver.utils.Constant;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** MainActivity's drawer. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityDrawerTest {

    private MockWebServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.backend();
        TestSupport.signIn(1);
        // The check-in test asserts the switch starts unchecked, so that its first click is a
        // check-in; it relies on this offline state.
        UserUtil.setIsDriverOnline(false);
        server.enqueue(json(200, "{\"bills\":[]}")); // the order screen's load, no driver_status
        main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        waitFor(() -> main.findViewById(R.id.empty_order).getVisibility() == View.VISIBLE);
        // Taking setUp's request keeps each test's later takeRequest calls matched to the requests
        // that test makes.
        server.takeRequest();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Unlike SignInFragmentTest.snackbar, this searches the whole decor view for the snackbar_text
     * id and returns true on the first view with the wanted text.
     */
    private static boolean snackbarShows(View view, String text) {
        if (view.getId() == com.google.android.material.R.id.snackbar_text && text.contentEquals(((TextView) view).getText()))
            return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (snackbarShows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    private void waitForSnackbar(String text) {
        waitFor(() -> snackbarShows(main.getWindow().getDecorView(), text));
    }

    @Test
    public void checkInAndOutSetOnlineAndApnFromTheAnswer() throws Exception {
        SwitchCompat toggle = main.findViewById(R.id.drawer_check_in_out_switch);
        assertFalse(toggle.isChecked());

        // connection_channel 1 with data true: the check below expects online, isApn and the
        // switch all set.
        server.enqueue(json(200, "{\"connection_channel\":1,\"data\":true}"));
        toggle.performClick();
        waitForSnackbar(main.getString(R.string.main_checked_in));
        RecordedRequest in = server.takeRequest();
        assertEquals("/api/drivers/check_in_out/format/json", in.getPath());
        // A check-in sends status=1; the check-out below sends status=3.
        assertEquals("status=1", in.getBody().readUtf8());
        assertTrue(UserUtil.isOnline() && UserUtil.isApn() && toggle.isChecked());

        server.enqueue(json(200, "{\"connection_channel\":2,\"data\":false}"));
        toggle.performClick();
        waitForSnackbar(main.getString(R.string.main_checked_out));
        assertEquals("status=3", server.takeRequest().getBody().readUtf8());
        // connection_channel 2 with data false clears both flags and unchecks the switch.
        assertFalse(UserUtil.isOnline() || UserUtil.isApn() || toggle.isChecked());

        // A refused check-in leaves the stored state and puts the switch back.
        server.enqueue(json(409, "{\"error\":\"Shift closed\"}"));
        toggle.performClick();
        waitForSnackbar("Shift closed");
        // The refused attempt was still sent as a check-in, and isOnline stays false afterwards.
        assertEquals("status=1", server.takeRequest().getBody().readUtf8());
        assertFalse(UserUtil.isOnline() || toggle.isChecked());
    }

    /** Opens the drawer, whose orders list gets one newly assigned bill, and returns its row. */
    private View drawerOrderRow() {
        // This answer is served to the orders request the drawer makes when opened, as the path
        // check in the next test shows.
        server.enqueue(json(200, "{\"bills\":[{\"id\":41,\"bill_driver_id\":5,\"bill_driver_status\":1,"
                + "\"restaurant_name\":\"Pizza Roma\",\"restaurant_queue\":\"17\",\"user_area\":\"Mazzeh\"}],\"driver_status\":1}"));
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Passing false opens the drawer without animation, so the list can load and lay out
        // without waiting for a transition.
        drawer.openDrawer(GravityCompat.START, false);
        RecyclerView list = main.findViewById(R.id.drawer_orders_recycler_view);
        // Waits until the RecyclerView has laid out the single row for the one bill.
        waitFor(() -> list.getChildCount() == 1);
        return list.getChildAt(0);
    }

    @Test
    public void driverOrdersOpenTheBillInDrawerModeWithoutARequest() throws Exception {
        View row = drawerOrderRow();
        assertEquals("/api/drivers/get_orders?format=json", server.takeRequest().getPath());
        assertEquals("Pizza Roma", ((TextView) row.findViewById(R.id.restaurant_name)).getText().toString());
        assertEquals("17", ((TextView) row.findViewById(R.id.order_id)).getText().toString());
        // bill_driver_status 1 in the answer is expected to show this status text.
        assertEquals("طلب قيد الانتظار", ((TextView) row.findViewById(R.id.order_status)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.drawer_orders_empty).getVisibility());

        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        OrderFragment shown = (OrderFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // The shown OrderFragment carries is_drawer true in its arguments.
        assertTrue(shown.getArguments().getBoolean("is_drawer"));
        assertEquals("Pizza Roma", ((TextView) main.findViewById(R.id.restaurant_name_textView)).getText().toString());
        assertEquals("17", ((TextView) main.findViewById(R.id.order_num_textView)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.order_rlt).getVisibility());
        // Still two requests, setUp's load and the drawer list, so opening the bill uses data
        // already fetched.
        assertEquals(2, server.getRequestCount());
    }

    /** A bill picked while the accepted bill's checklist is open is the one shown. */
    @Test
    public void orderPickedWithTheChecklistOpenIsShown() {
        // The answer for OrderDetailsFragment's load of bill 12, built with
        // OrderFragmentTest.bill.
        server.enqueue(json(200, "{\"bill\":" + OrderFragmentTest.bill(12, 2) + "}"));
        main.show_fragment(OrderDetailsFragment.newInstance(12));
        // Waits for both the fragment and its request, so the details load cannot take the drawer
        // answer queued next.
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof OrderDetailsFragment
                && server.getRequestCount() == 2);

        // Picking the drawer row with the details open replaces them, so bill 17 is shown, not
        // bill 12.
        drawerOrderRow().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        OrderFragment shown = (OrderFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(shown.getArguments().getBoolean("is_drawer"));
        assertEquals("17", ((TextView) main.findViewById(R.id.order_num_textView)).getText().toString());
    }

    @Test
    public void inviteFriendRefusesAnEmptyNumberAndShowsTheAnswer() throws Exception {
        main.findViewById(R.id.drawer_invite_friend).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText number = dialog.findViewById(R.id.friend_num_edt);
        dialog.findViewById(R.id.submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // An empty number gets an inline error, the dialog stays open, and the count stays at
        // setUp's single request.
        assertEquals("أدخل رقماً", number.getError().toString());
        assertTrue(dialog.isShowing());
        assertEquals(1, server.getRequestCount());

        server.enqueue(json(200, "{\"msg\":\"Invitation sent\"}"));
        number.setText("0933111222");
        dialog.findViewById(R.id.submit).performClick();
        waitForSnackbar("Invitation sent");
        // A successful answer closes the dialog and shows its msg field in a snackbar.
        assertFalse(dialog.isShowing());
        RecordedRequest sent = server.takeRequest();
        assertEquals("/api/drivers/drivers_invitation/format/json", sent.getPath());
        assertEquals("number=0933111222", sent.getBody().readUtf8());
    }

    @Test
    public void menuEntriesOpenTheirScreensAndLogOutClearsTheUser() {
        // Each array index is the drawerType extra that entry must send: about 0, download maps 1,
        // payment report 2.
        int[] entries = {R.id.drawer_about, R.id.drawer_download_maps, R.id.drawer_payment_report};
        for (int type = 0; type < entries.length; type++) {
            main.findViewById(entries[type]).performClick();
            // getNextStartedActivity removes the intent, so each loop pass reads only its own
            // entry's intent.
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(DrawerSharedActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(type, next.getIntExtra(Constant.drawerType, -1));
        }

        main.findViewById(R.id.drawer_logout).performClick();
        assertFalse(UserUtil.isLogged());
        assertEquals(SignInActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
