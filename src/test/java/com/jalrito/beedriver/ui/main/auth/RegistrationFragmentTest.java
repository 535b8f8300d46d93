/*
 * Opens the sign-in activity, switches to the registration form through its link, and checks the
 * form's submit path against a mock backend. A valid form posts name, mobile and vehicle type,
 * shows a success snackbar and returns to sign-in. Blank fields or a missing vehicle get field
 * errors and send nothing. A server error shows its message while the form stays. setUp asserts
 * that the registration fragment holds the container, so every test starts on the form.
 */
package com.jalrito.beedriver.ui.main.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.jalrito.beedriver.R;
import com.jalrito.beedriver.TestSupport;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The link on the sign-in screen opens registration, which sends name, mobile and vehicle type. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationFragmentTest {

    private MockWebServer server;
    private SignInActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.backend();
        activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // Each idle lets the fragment transaction started by the activity or by the click run
        // before views are looked up. Without it, the next fragment's views may not be attached
        // yet.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.sign_in_register_link).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shownFragment() instanceof RegistrationFragment);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Returns the fragment that currently holds R.id.container, which tells which screen is shown.
     */
    private Object shownFragment() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private void submit(String name, String mobile, int vehicle) {
        ((EditText) activity.findViewById(R.id.registration_name_edt)).setText(name);
        ((EditText) activity.findViewById(R.id.registration_mobile_edt)).setText(mobile);
        // A negative index leaves the radio group untouched, so an earlier pick stays checked
        // until it is cleared.
        if (vehicle >= 0) ((RadioGroup) activity.findViewById(R.id.registration_vehicle_group)).getChildAt(vehicle).performClick();
        activity.findViewById(R.id.registration_submit_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registrationSendsFormShowsSuccessAndReturnsToSignIn() throws Exception {
        server.enqueue(TestSupport.json(200, "{\"msg\":\"ok\"}"));
        // The name is padded with spaces and the radio child at index 1 is picked. The body below
        // expects the trimmed name Lina and vehicle_type=2 for that child.
        submit(" Lina ", "0999123456", 1);
        String sent = activity.getString(R.string.registration_sent);
        // The snackbar is read through SignInFragmentTest.snackbar, which scans the children of
        // the content view.
        TestSupport.waitFor(() -> sent.equals(SignInFragmentTest.snackbar(activity)));

        RecordedRequest request = server.takeRequest();
        assertEquals("/api/drivers/add_drivers_register/format/json", request.getPath());
        // The body is form-encoded in the order name, mobile, vehicle_type, type.
        assertEquals("name=Lina&mobile=0999123456&vehicle_type=2&type=2", request.getBody().readUtf8());
        TestSupport.waitFor(() -> shownFragment() instanceof SignInFragment);
    }

    @Test
    public void emptyFieldIsRefusedWithoutRequest() {
        EditText name = activity.findViewById(R.id.registration_name_edt);
        EditText mobile = activity.findViewById(R.id.registration_mobile_edt);
        RadioGroup vehicles = activity.findViewById(R.id.registration_vehicle_group);
        String required = activity.getString(R.string.screens_field_required);

        // A name of only spaces counts as empty, so the value is trimmed before the required
        // check.
        submit(" ", "0999123456", 0);
        assertEquals(required, name.getError());
        // Passing -1 keeps radio 0, picked by the previous submit, still checked. So only the
        // mobile field fails here, and the now-valid name loses its error.
        submit("Lina", "", -1);
        assertNull(name.getError());
        assertEquals(required, mobile.getError());

        // clearing the group leaves the missing vehicle as the only failing rule.
        vehicles.clearCheck();
        submit("Lina", "0999123456", -1);
        assertNull(mobile.getError());
        // The vehicle error is set on the first radio button, not on the group.
        assertEquals(activity.getString(R.string.registration_vehicle_required),
                ((android.widget.RadioButton) vehicles.getChildAt(0)).getError());
        // None of the three refused submits reached the server.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void serverErrorIsShownAndFormStays() {
        server.enqueue(TestSupport.json(400, "{\"error\":\"Mobile already registered\"}"));
        submit("Lina", "0999123456", 0);
        // The snackbar shows the answer's error field as sent.
        TestSupport.waitFor(() -> "Mobile already registered".equals(SignInFragmentTest.snackbar(activity)));
        assertTrue(shownFragment() instanceof RegistrationFragment);
    }
}
