/*
 * Starts a Socket.IO server on a free local port and points SocketSingelton at it through the
 * beedriver.socket_url system property. It then checks the events the client emits during one
 * tracking session: start, repeated start, reconnect, finish and stop. Each server listener adds
 * the event data to a per-event queue, and next() blocks up to 10 s for the next item of one
 * event. The socket is a static field, so dropSocket() closes and clears it before and after the
 * run; the finally block also clears the property and stops the server.
 */
package com.jalrito.beedriver.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.jalrito.beedriver.TestSupport;
import com.jalrito.beedriver.data.local.pref.UserUtil;
import com.jalrito.beedriver.gps.GPSLocation;

import io.socket.client.Socket;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** On accept the driver authenticates, initiates the bill's track and streams its position until the order ends and the track is finished. */
@RunWith(RobolectricTestRunner.class)
public class SocketSingeltonTest {

    /**
     * Written by server threads and read by the test thread, hence a concurrent map holding
     * blocking queues.
     */
    private final Map<String, BlockingQueue<Map<?, ?>>> received = new ConcurrentHashMap<>();

    private BlockingQueue<Map<?, ?>> queue(String event) {
        // Creates the queue on first use by either side, so a listener and a waiting next() share
        // one queue whichever runs first.
        return received.computeIfAbsent(event, e -> new LinkedBlockingQueue<>());
    }

    private Map<?, ?> next(String event) throws InterruptedException {
        // poll returns null after 10 s without the event; the assertion message names the missing
        // event.
        Map<?, ?> data = queue(event).poll(10, TimeUnit.SECONDS);
        assertNotNull("no " + event, data);
        return data;
    }

    private static void assertTrack(Map<?, ?> data) {
        // The bill id arrives as the string "501", as stored by setTrackingBillId; the coordinates
        // are compared as numbers whatever numeric type parsing produced.
        assertEquals("501", data.get("bill_id"));
        Map<?, ?> location = (Map<?, ?>) data.get("location");
        assertEquals(33.5, ((Number) location.get("lat")).doubleValue(), 1e-9);
        assertEquals(36.28, ((Number) location.get("lng")).doubleValue(), 1e-9);
    }

    /** The socket is static: drop any socket an earlier test left so the property is read again. */
    private static void dropSocket() throws Exception {
        Field field = SocketSingelton.class.getDeclaredField("socket");
        field.setAccessible(true);
        // Reading a static field, so the instance argument is null.
        Socket old = (Socket) field.get(null);
        if (old != null) old.close();
        field.set(null, null);
    }

    @Test
    public void acceptedOrderIsTrackedUntilStopped() throws Exception {
        int port;
        // Port 0 lets the system pick a free port; that socket is closed before the server binds
        // the same port.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        SocketIOServer server = new SocketIOServer(config);
        for (String event : new String[]{"authentication", "initiate_track", "update_track", "finish_track"}) {
            // Data is read as a Map so each event's JSON object can be checked by key.
            server.addEventListener(event, Map.class, (client, data, ack) -> {
                queue(event).add(data);
                // Every authentication gets an authenticated reply, reconnects included.
                if (event.equals("authentication")) client.sendEvent("authenticated");
            });
        }
        server.start();
        // Done before the property is set, so the next socket is built for this test's URL.
        dropSocket();
        System.setProperty("beedriver.socket_url", "http://127.0.0.1:" + port + "/");
        try {
            TestSupport.signIn(1);
            UserUtil.setTrackingBillId("501");
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
            shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            Location here = new Location(LocationManager.GPS_PROVIDER);
            here.setLatitude(33.5);
            here.setLongitude(36.28);
            here.setTime(System.currentTimeMillis());
            shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
            // Left empty, so the position sent comes from the fix passed in or the last known one
            // set above.
            GPSLocation.myLocation[0] = null;

            // What OrderFragment does once the accept succeeds.
            SocketSingelton.isTracking = true;
            SocketSingelton.startTracking(app, here);
            SocketSingelton.initTrackOrder();

            // The signed-in user's e-mail goes as username and "imei-1" as password.
            Map<?, ?> auth = next("authentication");
            assertEquals("sami@example.com", auth.get("username"));
            assertEquals("imei-1", auth.get("password"));
            // initiate_track and the first update both carry bill 501 and this position.
            assertTrack(next("initiate_track"));
            assertTrack(next("update_track"));

            // Tracking starts again on the same socket: one more authentication and one position, not two.
            SocketSingelton.startTracking(app, here);
            next("authentication");
            assertTrack(next("update_track"));
            // Waits 1.5 s to show no second update follows the repeated start.
            assertNull(queue("update_track").poll(1500, TimeUnit.MILLISECONDS));

            // The server drops the connection: the reconnect authenticates the new socket.
            server.getAllClients().forEach(SocketIOClient::disconnect);
            // Waits until the client sees the disconnect, so reConnect starts from a closed
            // socket.
            TestSupport.waitFor(() -> !SocketSingelton.getInstance().connected());
            SocketSingelton.reConnect();
            assertEquals("sami@example.com", next("authentication").get("username"));

            // The order ends: the last position finishes the track, then tracking stops.
            SocketSingelton.finishTrack();
            // finish_track carries the same bill and position as the updates.
            assertTrack(next("finish_track"));
            SocketSingelton.stopTracking();
            assertFalse(SocketSingelton.isTracking);
            // Stopping resets the stored tracking bill id to "-1".
            assertEquals("-1", UserUtil.getTrackingBillId());
        } finally {
            // Runs even when an assertion fails, so the static socket, the property and the server
            // are always cleaned up.
            dropSocket();
            System.clearProperty("beedriver.socket_url");
            server.stop();
        }
    }
}
