/*
 * Runs LocationService under Robolectric against a MockWebServer whose dispatcher records every
 * request and answers change_location with the next queued bill list. The test runs the service's
 * tick itself through tick(), feeds GPS fixes through the shadow LocationManager, and watches
 * three outputs: requests by path, notifications that carry a content intent, and the boolean
 * status the service broadcasts locally. It is one scenario, so notification totals and request
 * indexes add up across steps, and each step depends on the state the previous one left. It ends
 * by checking that tick observers were removed and that destroying the service cancels its timer.
 */
package com.jalrito.beedriver.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jalrito.beedriver.TestSupport;
import com.jalrito.beedriver.data.network.modelResponse.AcceptedOrder;
import com.jalrito.beedriver.ui.main.order.activity.MainActivity;
import com.jalrito.beedriver.utils.Constant;
import com.jalrito.beedriver.viewModel.ChangeLocationViewModel;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** Each tick reports the position, raises notifications for new or changed orders, tells of an accepted order within 1 km once and of lost GPS. */
@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {

    /**
     * Order 501 has its bill_state left open, so a step can send it with 1 or 2 and show that a
     * changed state is notified again.
     */
    private static final String A = "{\"id\":501,\"state\":1,\"bill_driver_id\":11,\"bill_driver_status\":1,\"restaurant_queue\":\"Q1\",\"bill_state\":";
    /**
     * Orders 502 and 503 are complete; each is notified the first time it appears.
     */
    private static final String B = "{\"id\":502,\"state\":1,\"bill_driver_id\":12,\"bill_driver_status\":1,\"restaurant_queue\":\"Q2\",\"bill_state\":1}";
    private static final String C = "{\"id\":503,\"state\":1,\"bill_driver_id\":13,\"bill_driver_status\":1,\"restaurant_queue\":\"Q3\",\"bill_state\":1}";

    /**
     * Thread-safe collections, because the dispatcher runs on server threads while the test thread
     * reads them.
     */
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    /**
     * Each change_location request consumes one queued answer; with the queue empty, the
     * dispatcher answers {}.
     */
    private final Queue<String> bills = new ConcurrentLinkedQueue<>();
    /**
     * The boolean of each status broadcast in arrival order; a missing extra reads as true.
     */
    private final List<Boolean> statuses = new CopyOnWriteArrayList<>();
    private MockWebServer server;
    private ServiceController<LocationService> controller;

    @After
    public void tearDown() throws Exception {
        if (controller != null) controller.destroy();
        if (server != null) server.shutdown();
    }

    private List<RecordedRequest> sent(String path) {
        // Substring match on the path, so every request whose path contains the name is counted.
        return requests.stream().filter(r -> r.getPath().contains(path)).collect(Collectors.toList());
    }

    private List<Notification> orderNotifications() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Only notifications with a content intent count as order notifications; any posted
        // without one are left out.
        return shadowOf(nm).getAllNotifications().stream().filter(n -> n.contentIntent != null).collect(Collectors.toList());
    }

    private Intent opened(Notification n) {
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    /**
     * The time is in milliseconds and is turned into the nanoseconds that elapsed realtime uses;
     * the fixes here are 5 s, 10 s and 20 s, so none is dropped.
     */
    private void fix(LocationManager lm, long time, double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setElapsedRealtimeNanos(time * 1_000_000); // fixes closer than 1 s apart are dropped
        shadowOf(lm).simulateLocation(location);
        // Idling delivers the fix to the service's listener before the next tick reads the
        // position.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs one tick as the timer does; waits for its change_location answer to be handled. */
    private void tick(String answer, int notifications) throws Exception {
        // Counts earlier change_location requests, so the wait below knows when this tick's
        // request has gone out.
        int before = sent("change_location").size();
        // Queued before the call so the dispatcher has this answer ready when the request comes.
        bills.add(answer);
        // sendChangeLocation is private; calling it directly runs one tick without waiting for the
        // timer's period.
        Method send = LocationService.class.getDeclaredMethod("sendChangeLocation");
        send.setAccessible(true);
        send.invoke(controller.get());
        // The notification total is cumulative over the whole test, not the count for this tick.
        TestSupport.waitFor(() -> sent("change_location").size() > before && orderNotifications().size() == notifications);
    }

    @Test
    public void ticksReportPositionAndNotifyOrders() throws Exception {
        server = TestSupport.backend();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                // Only change_location takes a queued answer; near_by_driver, gps_error and every
                // other path get {}.
                String answer = request.getPath().contains("change_location") ? bills.poll() : null;
                // An empty answer string gives {"bills":[]}, while a null from an empty queue
                // gives {}.
                return TestSupport.json(200, answer == null ? "{}" : "{\"bills\":[" + answer + "]}");
            }
        });
        TestSupport.signIn(1);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Status reaches the test as a local broadcast with action LocationService and a boolean
        // status extra.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                statuses.add(intent.getBooleanExtra("status", true));
            }
        }, new IntentFilter("LocationService"));

        // Only created here; the timer starts with startCommand, after the accepted order is
        // saved.
        controller = Robolectric.buildService(LocationService.class).create();
        AcceptedOrder accepted = new AcceptedOrder();
        accepted.setBillId(900);
        accepted.setLat(33.502);
        accepted.setLng(36.28);
        // Accepted bill 900; each fix is compared with its position to decide whether it is near.
        controller.get().orderRepository.saveAcceptedOrder(accepted);

        // The timer's first tick runs at once, before any fix: position 0,0 and a new order.
        bills.add(A + "1}");
        controller.startCommand(0, 1);
        // The timer made this request itself, so the test waits for its notification instead of
        // calling tick.
        TestSupport.waitFor(() -> orderNotifications().size() == 1);
        assertEquals("lat=0.0&lng=0.0", sent("change_location").get(0).getBody().readUtf8());
        Intent open = opened(orderNotifications().get(0));
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(501, open.getIntExtra(Constant.BILL_ORDER_ID_KEY, -1));

        // A fix about 310 km away: the position is sent, the accepted order is not near; a new order is notified.
        fix(lm, 5_000, 36.2, 37.16);
        tick(B, 2);
        // Index 1 is this tick's request; index 0 was the timer's first.
        assertEquals("lat=36.2&lng=37.16", sent("change_location").get(1).getBody().readUtf8());
        // isSubmit stays false while the order is far away.
        assertFalse(controller.get().orderRepository.getAllAcceptedOrder().get(0).isSubmit());

        // A fix 222 m away: the accepted order is reported in metres, the changed order notified.
        fix(lm, 10_000, 33.5, 36.28);
        // 501 now has bill_state 2 instead of 1, so it is notified again: the total goes from 2 to
        // 3.
        tick(A + "2}", 3);
        assertEquals("lat=33.5&lng=36.28", sent("change_location").get(2).getBody().readUtf8());
        TestSupport.waitFor(() -> sent("near_by_driver").size() == 1);
        // The latitudes differ by 0.002 degrees with the same longitude, about 0.002 × 111 km ≈
        // 222 m; the value has a fraction, so only its start is checked.
        assertTrue(sent("near_by_driver").get(0).getBody().readUtf8().startsWith("bill_id=900&distance=222."));
        // Marked submitted once reported; later ticks send no second report, as checked below.
        assertTrue(controller.get().orderRepository.getAllAcceptedOrder().get(0).isSubmit());

        // Another fix: no second near report; the unchanged orders raise nothing, a new one does.
        fix(lm, 20_000, 33.5, 36.28);
        // 501 in state 2 and 502 were both seen before; only 503 is new, so the total goes from 3
        // to 4.
        tick(A + "2}," + B + "," + C, 4);
        assertEquals("lat=33.5&lng=36.28", sent("change_location").get(3).getBody().readUtf8());
        // The sorted ids of all four: 501 twice (new, then changed), 502 and 503 once each.
        assertEquals(List.of(501, 501, 502, 503), orderNotifications().stream()
                .map(n -> opened(n).getIntExtra(Constant.BILL_ORDER_ID_KEY, -1)).sorted().collect(Collectors.toList()));

        // The answer cleared the fix: this empty tick reports the GPS error (the first one did not).
        assertEquals(0, sent("gps_error").size());
        tick("", 4);
        TestSupport.waitFor(() -> sent("gps_error").size() == 1);
        assertEquals(1, sent("near_by_driver").size());
        // One status per tick: false for the first (no fix yet), true for the three with a fix,
        // false for the last after the fix was cleared.
        assertEquals(List.of(false, true, true, true, false), statuses);

        // Each answered tick's observer has left its LiveData.
        Field viewModel = LocationService.class.getDeclaredField("changeLocationViewModel");
        viewModel.setAccessible(true);
        LiveData<?> last = ((ChangeLocationViewModel) viewModel.get(controller.get())).getChangeLocationResponseLiveData();
        // Waits until the observer added by that tick has been removed after its answer was
        // handled.
        TestSupport.waitFor(() -> !last.hasObservers());

        // Destroying the service stops its timer.
        Field timer = LocationService.class.getDeclaredField("timer");
        // Read before destroy, so the timer can still be used afterwards.
        timer.setAccessible(true);
        LocationService service = controller.get();
        controller.destroy();
        // Cleared so tearDown does not destroy the service a second time.
        controller = null;
        // Timer.schedule throws IllegalStateException once the timer is cancelled, so this shows
        // that destroying the service cancelled it.
        assertThrows(IllegalStateException.class, () -> ((Timer) timer.get(service)).schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0));
    }
}
