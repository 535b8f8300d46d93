/*
 * Opens MainActivity under Robolectric with a signed-in user, granted location permissions and a
 * mocked backend, then reads the GPS status text and the callback of GpsUtils.turnGPSOn. setUp
 * keeps the LocationManager, so each test can set its providers before the activity is built,
 * because the status is set while the activity starts. With GPS on, the callback gets true at
 * once. With only network on, the status stays on waiting and no answer arrives even after the
 * looper is idled.
 */
package com.jalrito.beedriver.gps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.jalrito.beedriver.R;
import com.jalrito.beedriver.TestSupport;
import com.jalrito.beedriver.ui.main.order.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** MainActivity's GPS check; Play services' settings client never answers here. */
@RunWith(RobolectricTestRunner.class)
public class GpsUtilsTest {

    private MockWebServer server;
    private LocationManager locationManager;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.backend();
        // One canned answer, an empty bill list with driver_status 1, for the backend call made
        // while the activity starts.
        server.enqueue(TestSupport.json(200, "{\"bills\":[],\"driver_status\":1}"));
        // Signs in before any activity is built.
        TestSupport.signIn(1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private MainActivity openMain() {
        // setup() takes the activity through create, start and resume; the idle afterwards runs
        // work those steps posted to the main looper.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static String gpsText(MainActivity main) {
        return ((TextView) main.findViewById(R.id.gps_status_textView)).getText().toString();
    }

    @Test
    public void gpsOnIsReportedAtOnce() {
        // Must be set before openMain, since the status text is set during start-up.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        MainActivity main = openMain();
        assertEquals(main.getString(R.string.main_gps_on), gpsText(main));

        // The answer comes synchronously, without the settings round trip.
        List<Boolean> answers = new ArrayList<>();
        new GpsUtils(main).turnGPSOn(answers::add);
        // Exactly one answer, true, with no looper idle between the call and the check.
        assertEquals(List.of(true), answers);
    }

    @Test
    public void gpsOffWaitsForTheSettingsCheck() {
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        MainActivity main = openMain();
        // Network alone does not count as GPS on: the status stays "checking".
        assertEquals(main.getString(R.string.main_gps_waiting), gpsText(main));

        List<Boolean> answers = new ArrayList<>();
        new GpsUtils(main).turnGPSOn(answers::add);
        // Runs anything posted to the main looper; the list stays empty, so no callback was
        // posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(answers.isEmpty());
        // The pending check leaves the status text unchanged.
        assertEquals(main.getString(R.string.main_gps_waiting), gpsText(main));
    }
}
