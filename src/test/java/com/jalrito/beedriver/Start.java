/*
 * Opens SplashActivity under Robolectric, follows the explicit intent it started, and prints the
 * class name and visible texts of the screen that opened. When both beedriver.email and
 * beedriver.api_url are set, it fills that screen's sign-in fields and clicks the button. It then
 * pumps the main looper for up to about ten seconds until the screen finishes, prints it again,
 * and follows its next intent. Screens are built with the started intent, so they receive its
 * extras.
 */
package com.jalrito.beedriver;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalrito.beedriver.ui.main.auth.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: Robolectric, the app's host here, launches SplashActivity under BeeDriverApp and
 * prints the screen that opened. With -Dbeedriver.api_url (a server on this machine),
 * -Dbeedriver.email and -Dbeedriver.password it also signs in as a person would and prints the
 * next screen. Run with: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // The person at the device grants what the app asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // This is the activity SplashActivity started, or SplashActivity itself if it started
        // nothing with a component. The sign-in steps below expect this screen to hold the sign-in
        // views.
        Activity screen = open(Robolectric.buildActivity(SplashActivity.class).setup().get());
        String email = System.getProperty("beedriver.email");
        // Without both properties, the test stops after printing the first screen. The password
        // defaults to an empty string.
        if (email == null || System.getProperty("beedriver.api_url") == null) return;
        ((EditText) screen.findViewById(R.id.sign_in_email_edt)).setText(email);
        ((EditText) screen.findViewById(R.id.sign_in_password_edt)).setText(System.getProperty("beedriver.password", ""));
        screen.findViewById(R.id.sign_in_button).performClick();
        // Runs at most 100 rounds of 100 ms, about ten seconds. The sleep lets network answers
        // arrive on other threads, and idling runs their main-thread callbacks. The loop ends
        // early once the activity finishes.
        for (int i = 0; i < 100 && !screen.isFinishing(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Printed even if the screen never finished, so the log shows the screen that stayed, such
        // as one with an error message.
        print(screen);
        open(screen);
    }

    private static Activity open(Activity from) {
        shadowOf(Looper.getMainLooper()).idle();
        // Intents with no component are skipped, so only an explicit activity intent is followed.
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && next.getComponent() == null) next = shadowOf(from).getNextStartedActivity();
        if (next == null) return from;
        Activity screen = Robolectric.buildActivity(loadClass(next), next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        print(screen);
        return screen;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> loadClass(Intent intent) {
        try {
            // The component's class name is loaded, and a missing class becomes an unchecked
            // exception so callers declare nothing.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(Activity screen) {
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        printTexts(screen.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // Hidden or gone views are skipped together with their children. Non-empty TextView texts
        // print depth first, indented by two spaces.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
    }
}
