/*
 * Checks GPSLocation's static position holder and its provider check against Robolectric's shadow
 * LocationManager. Each test sets provider states, permissions and last known fixes on the shadow,
 * then calls startUpdateLocaiton. It feeds live fixes through simulateLocation and idles the main
 * looper so the registered listener runs before the assertions. Because myLocation is static,
 * setUp empties it before each test.
 */
package com.jalrito.beedriver.gps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

/** The position kept for accept and tracking, and whether one can be had. */
@RunWith(RobolectricTestRunner.class)
public class GPSLocationTest {

    private Application app;
    private ShadowLocationManager shadowLm;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowLm = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        GPSLocation.myLocation[0] = null; // static: kept between tests
    }

    /**
     * The longitude is fixed; only the latitude and the time vary, and the time decides which fix
     * counts as newer.
     */
    private static Location fix(String provider, double lat, long time) {
        Location l = new Location(provider);
        l.setLatitude(lat);
        l.setLongitude(36.3);
        l.setTime(time);
        return l;
    }

    /**
     * Sets both providers on every call, so no state is left over from an earlier call.
     */
    private void providers(boolean gps, boolean network) {
        shadowLm.setProviderEnabled(LocationManager.GPS_PROVIDER, gps);
        shadowLm.setProviderEnabled(LocationManager.NETWORK_PROVIDER, network);
    }

    @Test
    public void keepsTheNewestPositionFromEnabledProvidersAndTheirUpdates() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        providers(true, false);
        Location gpsLast = fix(LocationManager.GPS_PROVIDER, 33.1, 2_000);
        shadowLm.setLastKnownLocation(LocationManager.GPS_PROVIDER, gpsLast);
        // The network fix is newer (5 000 against 2 000) but is ignored while that provider is
        // disabled.
        shadowLm.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix(LocationManager.NETWORK_PROVIDER, 33.2, 5_000));

        // Called off the main thread, as the tracking code does: updates still arrive on the main looper.
        Thread worker = new Thread(() -> GPSLocation.startUpdateLocaiton(app));
        worker.start();
        // join makes the start call finish before the assertion reads the stored fix.
        worker.join();
        assertSame(gpsLast, GPSLocation.myLocation[0]); // the disabled network provider is skipped

        shadowLm.simulateLocation(fix(LocationManager.GPS_PROVIDER, 33.5, 9_000));
        // Idling the main looper delivers the simulated fix to the listener registered by the
        // worker thread's call.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(33.5, GPSLocation.myLocation[0].getLatitude(), 0);

        // An older last known position never replaces the newer fix.
        providers(true, true);
        // The network provider's last fix (time 5 000) is now read, but it loses to the stored fix
        // at 9 000, so the latitude stays 33.5.
        GPSLocation.startUpdateLocaiton(app);
        assertEquals(33.5, GPSLocation.myLocation[0].getLatitude(), 0);
        // A live update from the network provider is taken once it is newer than the stored fix
        // (10 000 > 9 000).
        shadowLm.simulateLocation(fix(LocationManager.NETWORK_PROVIDER, 33.7, 10_000));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(33.7, GPSLocation.myLocation[0].getLatitude(), 0);
    }

    @Test
    public void withoutPermissionNothingIsReadOrRequested() {
        providers(true, true);
        shadowLm.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(LocationManager.GPS_PROVIDER, 33.1, 2_000));
        // No permission has been granted in this test, so neither the last known fix nor the
        // simulated one reaches myLocation.
        GPSLocation.startUpdateLocaiton(app);
        shadowLm.simulateLocation(fix(LocationManager.GPS_PROVIDER, 33.5, 9_000));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(GPSLocation.myLocation[0]);
    }

    @Test
    public void canGetLocationWithEitherProvider() {
        // The result is false with both providers off and true with either one on; no context is
        // passed.
        providers(false, false);
        assertFalse(GPSLocation.canGetLocation());
        providers(false, true);
        assertTrue(GPSLocation.canGetLocation());
        providers(true, false);
        assertTrue(GPSLocation.canGetLocation());
    }
}
