/*
 * Drives MainActivity against a local mock backend whose first order request is answered with 401,
 * and checks that the session ends. The request must carry Basic credentials built from the
 * signed-in email and device id. The next started activity must be the sign-in screen, with a
 * time-out toast, and the user must no longer be logged in. The sign-in screen built from that
 * intent must pre-fill the kept email. The server created in setUp is shut down in tearDown.
 */
package com.jalrito.beedriver.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.jalrito.beedriver.R;
import com.jalrito.beedriver.TestSupport;
import com.jalrito.beedriver.data.local.pref.UserUtil;
import com.jalrito.beedriver.ui.main.auth.SignInActivity;
import com.jalrito.beedriver.ui.main.order.activity.MainActivity;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A 401 on a signed-in call ends the session through BaseActivity.sessionTimeOut(). */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.backend();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void unauthorizedOrderCallOpensSignInKeepingEmail() throws Exception {
        TestSupport.signIn(1);
        // MockWebServer serves queued responses in order, so this single 401 answers the order
        // screen's first request.
        server.enqueue(TestSupport.json(401, "{\"error\":\"Unauthorized\"}"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        // Finishing is the sign that the 401 handling has run. Asserting before it would race the
        // background call.
        TestSupport.waitFor(main::isFinishing);

        RecordedRequest request = server.takeRequest();
        assertEquals("/api/drivers/get_orders?format=json", request.getPath());
        // The expected header is Base64 of "email:imei" for the account stored by
        // TestSupport.signIn(1). If that account changes, this string changes with it.
        assertEquals("Basic " + Base64.getEncoder().encodeToString("sami@example.com:imei-1".getBytes(StandardCharsets.UTF_8)),
                request.getHeader("Authorization"));

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        // The toast must be the session_time_out string. This separates this path from the login
        // refusal in SignInFragmentTest, where a 401 shows the server's own message.
        assertEquals(main.getString(R.string.session_time_out), ShadowToast.getTextOfLatestToast());
        assertFalse(UserUtil.isLogged());

        // The email is kept, so the sign-in screen asks only for the password again.
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, next).setup().get();
        // Runs posted main-thread work before the email field is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("sami@example.com", ((EditText) signIn.findViewById(R.id.sign_in_email_edt)).getText().toString());
    }
}
