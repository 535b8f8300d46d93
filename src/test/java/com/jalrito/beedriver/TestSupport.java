package com.jalrito.beedriver;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.jalrito.beedriver.data.local.pref.UserUtil;
import com.jalrito.beedriver.data.network.modelResponse.User;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** Shared by the tests: the backend on a MockWebServer, a signed-in driver, waiting on the main looper. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts a MockWebServer and points beedriver.api_url at it; call before the first injection. */
    public static MockWebServer backend() throws IOException {
        // Done for every new backend, since each test begins with a fresh main looper.
        forgetSnackbars();
        MockWebServer server = new MockWebServer();
        server.start();
        // The port is chosen when the server starts, so the property is set anew for each test.
        System.setProperty("beedriver.api_url", server.url("/api/").toString());
        return server;
    }

    /**
     * Snackbar's manager is a static singleton whose timeouts run on the main looper, which every
     * test starts afresh: a snackbar that an earlier test left showing would stay current and hold
     * back the next one until the garbage collector drops it. A new manager starts with none.
     */
    private static void forgetSnackbars() {
        try {
            Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager")
                    .getDeclaredField("snackbarManager");
            manager.setAccessible(true);
            // The field is static, so there is no target object and null is written into it.
            manager.set(null, null);
        } catch (ReflectiveOperationException e) {
            // A renamed class or field fails the test here instead of leaving a stale snackbar to
            // hold back later ones.
            throw new AssertionError(e);
        }
    }

    public static MockResponse json(int code, String body) {
        return new MockResponse().setResponseCode(code).setBody(body);
    }

    /** Stores a signed-in driver as the sign-in screen does. */
    public static void signIn(int connectionChannel) {
        // connection_channel is spliced in as a bare number. id and driver_imei are strings.
        UserUtil.setUser(new Gson().fromJson("{\"id\":\"7\",\"name\":\"Sami\",\"email\":\"sami@example.com\","
                + "\"driver_imei\":\"imei-1\",\"connection_channel\":" + connectionChannel + "}", User.class));
    }

    /** Runs the main looper until the condition holds (network answers arrive from other threads). */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is 10 s. The condition is checked after one idle, so a condition that
        // already holds returns without sleeping.
        long end = System.currentTimeMillis() + 10_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // Idle after each sleep, so callbacks posted from other threads run before the next
            // check.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
