/*
 * Exercises UserUtil's stored preferences through its static methods. One part is the map of
 * orders to notify, which resetOrdersHashMapToNotify keeps or clears according to the date stored
 * with it. The other is the signed-in user, the APN flag and other values that logout sets back to
 * defaults. Dates come from day, formatted as yyyy-MM-dd from the current clock, so the checks
 * follow the day the test runs on.
 */
package com.jalrito.beedriver.data.local.pref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalrito.beedriver.TestSupport;
import com.jalrito.beedriver.data.network.modelResponse.BillsOrder;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The preference rules the service and the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class UserUtilTest {

    private static String day(int offset) {
        // Shifts now by whole days of 86,400,000 ms each: day(0) is today and day(-1) is
        // yesterday.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                .format(new Date(System.currentTimeMillis() + offset * 86_400_000L));
    }

    /**
     * The map key 41 matches the order's own bill driver id.
     */
    private static HashMap<Integer, BillsOrder> oneOrder() {
        BillsOrder order = new BillsOrder();
        order.setBillDriverId(41);
        order.setBillState(2);
        order.setRestaurantName("Dar");
        HashMap<Integer, BillsOrder> map = new HashMap<>();
        map.put(41, order);
        return map;
    }

    @Test
    public void ordersToNotifySurviveTodayAndResetOnANewDay() {
        // The test expects no map stored before its first write.
        assertTrue(UserUtil.getOrdersHashMapToNotify().isEmpty());

        // Stored with today's date (as the server's open_time, time of day included): kept by the reset.
        UserUtil.setOrdersHashMapToNotify(oneOrder(), day(0) + " 09:15:00");
        UserUtil.resetOrdersHashMapToNotify();
        HashMap<Integer, BillsOrder> kept = UserUtil.getOrdersHashMapToNotify();
        assertEquals(1, kept.size());
        assertEquals(2, kept.get(41).getBillState()); // Integer keys come back as Integers
        assertEquals("Dar", kept.get(41).getRestaurantName());

        // Stored yesterday: a new day clears the map.
        UserUtil.setOrdersHashMapToNotify(oneOrder(), day(-1));
        UserUtil.resetOrdersHashMapToNotify();
        assertTrue(UserUtil.getOrdersHashMapToNotify().isEmpty());

        // No date (a null map is written as "null"): nothing to reset, and still an empty map.
        UserUtil.setOrdersHashMapToNotify(null, null);
        UserUtil.resetOrdersHashMapToNotify();
        assertTrue(UserUtil.getOrdersHashMapToNotify().isEmpty());
    }

    @Test
    public void userChannelDecidesApnAndLogoutClearsEverything() {
        // Channel 2 is a non-APN channel here.
        TestSupport.signIn(2);
        assertTrue(UserUtil.isLogged());
        assertFalse(UserUtil.isApn()); // only channel 1 is APN
        assertEquals("Sami", UserUtil.getUsername());
        assertEquals("imei-1", UserUtil.getImei());
        // The stored flag wins over the user's channel. 1 makes isApn true, and after re-signing
        // in on channel 1, setting 0 makes it false.
        UserUtil.setIsApn(1);
        assertTrue(UserUtil.isApn());
        TestSupport.signIn(1);
        UserUtil.setIsApn(0);
        assertFalse(UserUtil.isApn());

        // The token is stored with a null first argument and read back the same way after logout.
        UserUtil.setToken(null, "tok");
        UserUtil.setIsDriverOnline(false);
        // LatLng takes latitude first: 33.51 is the latitude and 36.29 the longitude.
        UserUtil.setRestLngLat(new LatLng(33.51, 36.29));
        assertEquals(33.51, UserUtil.getRestLngLat().getLatitude(), 0);
        assertEquals(36.29, UserUtil.getRestLngLat().getLongitude(), 0);
        UserUtil.setOrdersHashMapToNotify(oneOrder(), day(0));

        // Each value set above is checked against its own logout default. These differ per field:
        // online and APN go back to true, while email and token go back to empty strings.
        UserUtil.logout();
        assertFalse(UserUtil.isLogged());
        assertEquals("BeeOrder", UserUtil.getUsername());
        assertEquals("", UserUtil.getEmail());
        assertEquals("", UserUtil.getToken(null));
        assertTrue(UserUtil.isOnline());
        assertTrue(UserUtil.isApn());
        assertEquals(0, UserUtil.getRestLngLat().getLatitude(), 0);
        assertTrue(UserUtil.getOrdersHashMapToNotify().isEmpty());
    }
}
