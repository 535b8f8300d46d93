/*
 * Launches SplashActivity and reads the activity it starts. With no signed-in driver that is
 * SignInActivity. After TestSupport.signIn it is MainActivity, which is then built and must hold
 * an OrderFragment. Only the signed-in test needs a backend, so the server is created there, and
 * tearDown shuts it down only when it was set.
 */
package com.jalrito.beedriver.ui.main.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.jalrito.beedriver.TestSupport;
import com.jalrito.beedriver.ui.main.order.activity.MainActivity;
import com.jalrito.beedriver.ui.main.order.fragment.OrderFragment;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The launcher opens the sign-in screen, or the order screen for a signed-in driver. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private MockWebServer server;

    @After
    public void tearDown() throws Exception {
        if (server != null) server.shutdown();
    }

    /**
     * Builds the splash and drains the main looper so posted navigation runs. Then it requires the
     * splash to be finishing and returns the intent it started.
     */
    private Intent launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void loggedOutOpensSignIn() {
        assertEquals(SignInActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void loggedInOpensOrderScreen() throws Exception {
        server = TestSupport.backend();
        // Queued before launch so the order screen's first load gets a reply.
        server.enqueue(TestSupport.json(200, "{\"bills\":[],\"driver_status\":1}"));
        TestSupport.signIn(1);

        Intent next = launch();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The started intent is passed back in, so MainActivity is built exactly as the splash
        // launched it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof OrderFragment));
    }
}
