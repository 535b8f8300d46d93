/*
 * Uses a MockWebServer as the backend and opens SignInActivity. For each queued bad answer it
 * submits the sign-in form and waits for a snackbar whose text matches the expected message. The
 * snackbar is found by scanning the content view's children for the material snackbar text view,
 * and the last one found counts. It must differ from the one seen before, so a leftover message is
 * not taken for the new one. The server is finally shut down to cause a network error.
 */
package com.jalrito.beedriver.data.network.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrito.beedriver.R;
import com.jalrito.beedriver.TestSupport;
import com.jalrito.beedriver.data.local.pref.UserUtil;
import com.jalrito.beedriver.ui.main.auth.SignInActivity;

import java.time.Duration;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** AuthRepository.signIn's answers that carry no user, each shown on the sign-in screen through HandleErrMessage. */
@RunWith(RobolectricTestRunner.class)
public class AuthRepositoryTest {

    private MockWebServer server;
    private SignInActivity activity;
    private TextView shown;

    @Before
    public void setUp() throws Exception {
        // The backend must start before the activity is built, because it sets the api url that
        // injection reads.
        server = TestSupport.backend();
        activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Returns the newest snackbar text view attached under content, or null when none is attached.
     */
    private TextView snackbar() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        TextView last = null;
        for (int i = 0; i < content.getChildCount(); i++) {
            TextView t = content.getChildAt(i).findViewById(com.google.android.material.R.id.snackbar_text);
            if (t != null) last = t;
        }
        return last;
    }

    /** Signs in once and waits for a new snackbar with the expected text (the clock runs so the last one leaves). */
    private void expectShown(int message) {
        String expected = activity.getString(message);
        ((EditText) activity.findViewById(R.id.sign_in_email_edt)).setText("sami@example.com");
        ((EditText) activity.findViewById(R.id.sign_in_password_edt)).setText("sami123");
        activity.findViewById(R.id.sign_in_button).performClick();
        TestSupport.waitFor(() -> {
            // Advances the looper clock 300 ms per round, so an earlier snackbar's timeout can run
            // and let the new one show.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            TextView t = snackbar();
            return t != null && t != shown && expected.equals(t.getText().toString());
        });
        // Remembered so that the next expectShown waits for a different view.
        shown = snackbar();
        // No dialog may still be showing once the error message is up.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void answersWithoutUserShowTheirMessage() throws Exception {
        server.enqueue(TestSupport.json(500, "<html>down</html>"));      // error body that is not JSON
        expectShown(R.string.unknownError);
        server.enqueue(TestSupport.json(200, "<html>ok</html>"));        // 2xx body that is not JSON
        expectShown(R.string.responseMalformedJson);
        server.enqueue(TestSupport.json(200, "{\"user\":\"Sami\"}"));    // JSON of the wrong shape
        expectShown(R.string.unknownError);
        server.shutdown();                                                // no server at all
        expectShown(R.string.networkError);

        // Three requests arrived, because the fourth attempt found no server.
        assertEquals(3, server.getRequestCount());
        assertFalse(UserUtil.isLogged());
        assertFalse(activity.isFinishing());
    }
}
