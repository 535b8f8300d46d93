/*
 * Exercises the sign-in form against a mock backend. The phone-state permission is granted, the
 * device id is fixed and a push token is stored, so each login field can be checked. A successful
 * login shows a progress dialog while the request is pending, then stores the returned driver,
 * dismisses the dialog and starts MainActivity. Blank fields are refused locally. A 401 from the
 * login endpoint shows the server message and does not end a session. snackbar is shared with
 * RegistrationFragmentTest for reading the current snackbar text.
 */
package com.jalrito.beedriver.ui.main.auth;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrito.beedriver.R;
import com.jalrito.beedriver.TestSupport;
import com.jalrito.beedriver.data.local.pref.UserUtil;
import com.jalrito.beedriver.ui.main.order.activity.MainActivity;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Sign in sends the credentials, device id and push token, stores the driver and opens the order screen. */
@RunWith(RobolectricTestRunner.class)
public class SignInFragmentTest {

    private MockWebServer server;
    private SignInActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.backend();
        Application app = RuntimeEnvironment.getApplication();
        // The granted permission and the fixed device id give imei-42, which the login body sends
        // as imei.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId("imei-42");
        // The stored push token becomes the token field of the login body.
        UserUtil.setToken(app, "push-1");
        activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void submit(String email, String password) {
        ((EditText) activity.findViewById(R.id.sign_in_email_edt)).setText(email);
        ((EditText) activity.findViewById(R.id.sign_in_password_edt)).setText(password);
        activity.findViewById(R.id.sign_in_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches each direct child of android.R.id.content, and its subtree, for the snackbar text
     * view. Returns null when no snackbar is shown.
     */
    static String snackbar(android.app.Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        String text = null;
        for (int i = 0; i < content.getChildCount(); i++) {
            TextView t = content.getChildAt(i).findViewById(com.google.android.material.R.id.snackbar_text);
            // A later child overwrites an earlier match, so the last snackbar found wins.
            if (t != null) text = t.getText().toString();
        }
        return text;
    }

    @Test
    public void signInSendsCredentialsStoresDriverAndOpensOrders() throws Exception {
        submit("sami@example.com", "sami123");
        // No answer is queued yet: the request waits and the loading state shows the progress dialog.
        RecordedRequest request = server.takeRequest(10, SECONDS);
        assertEquals("/api/users/login/format/json", request.getPath());
        // The @ in the email is sent as %40 because the body is form-encoded.
        assertEquals("email=sami%40example.com&password=sami123&imei=imei-42&token=push-1", request.getBody().readUtf8());
        // Login is sent without an Authorization header, unlike the signed-in call checked in
        // BaseActivityTest.
        assertNull(request.getHeader("Authorization"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The answer is queued only now, after the dialog check, so it is served to the request
        // that is still waiting.
        server.enqueue(TestSupport.json(200, "{\"user\":{\"id\":\"7\",\"name\":\"Sami\",\"email\":\"sami@example.com\","
                + "\"driver_imei\":\"imei-42\",\"connection_channel\":2}}"));
        // Peeking leaves the intent queued for getNextStartedActivity on the next line.
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(UserUtil.isLogged());
        assertEquals("Sami", UserUtil.getUsername());
        assertEquals("sami@example.com", UserUtil.getEmail());
        assertEquals("imei-42", UserUtil.getImei());
        // connection_channel 2 in the answer leaves isApn false. MainActivityDrawerTest shows that
        // channel 1 sets it true.
        assertFalse(UserUtil.isApn());
    }

    @Test
    public void emptyFieldIsRefusedWithoutRequest() {
        EditText email = activity.findViewById(R.id.sign_in_email_edt);
        EditText password = activity.findViewById(R.id.sign_in_password_edt);
        String required = activity.getString(R.string.screens_field_required);

        // An email of only spaces counts as empty.
        submit("   ", "sami123");
        assertEquals(required, email.getError());
        submit("sami@example.com", "");
        // The corrected email drops its error before the empty password fails.
        assertNull(email.getError());
        assertEquals(required, password.getError());
        assertEquals(0, server.getRequestCount());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void loginRefusalShowsServerMessageWithoutEndingSession() {
        // users/login handles its own 401: the message is shown, it is not a session time-out.
        server.enqueue(TestSupport.json(401, "{\"error\":\"Wrong password\"}"));
        submit("sami@example.com", "bad");
        TestSupport.waitFor(() -> "Wrong password".equals(snackbar(activity)));
        // getLatestDialog is null if no dialog was ever created, so both null and hidden count as
        // not showing.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(UserUtil.isLogged());
    }
}
