/*
 * Feeds RemoteMessage data bundles straight into the service's onMessageReceived. It reads back
 * the notifications posted through the shadow NotificationManager and the Intent wrapped in each
 * contentIntent. Within one test the notification list only grows, so counts include earlier
 * messages. The token test reads the value back through UserUtil.
 */
package com.jalrito.beedriver.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.jalrito.beedriver.data.local.pref.UserUtil;
import com.jalrito.beedriver.ui.main.order.activity.MainActivity;
import com.jalrito.beedriver.utils.Constant;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A data message raises a notification opening MainActivity with the order id; a new token is kept. */
@RunWith(RobolectricTestRunner.class)
public class BeeDriverFirebaseMessagingServiceTest {

    /**
     * JUnit makes a new test instance per test method, so each test gets a freshly created
     * service.
     */
    private final BeeDriverFirebaseMessagingService service =
            Robolectric.buildService(BeeDriverFirebaseMessagingService.class).create().get();

    /**
     * ntf_text becomes the notification text, ntf_body carries the order id as text and ntf_type
     * the message kind; the result is every notification posted so far.
     */
    private List<Notification> receive(String body, String type) {
        Bundle data = new Bundle();
        data.putString("ntf_text", "New order");
        data.putString("ntf_body", body);
        data.putString("ntf_type", type);
        service.onMessageReceived(new RemoteMessage(data));
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getAllNotifications();
    }

    private static Intent opened(Notification n) {
        // The Intent the PendingIntent was created with.
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    @Test
    public void orderMessageOpensThatOrder() {
        List<Notification> shown = receive("501", "1");
        assertEquals(1, shown.size());
        assertEquals("New order", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
        Intent open = opened(shown.get(0));
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // The body "501" arrives as an int extra; -1 would mean the extra is missing.
        assertEquals(501, open.getIntExtra(Constant.BILL_ORDER_ID_KEY, -1));
    }

    @Test
    public void typeFourCarriesNoOrderAndBadBodyShowsNothing() {
        // Under type 1, a body that is not a number posts no notification at all, so the single
        // notification below comes from the type 4 message.
        assertEquals(0, receive("not-a-number", "1").size());
        List<Notification> shown = receive("501", "4");
        assertEquals(1, shown.size());
        // Type 4 still posts, but its Intent has no order id extra.
        assertFalse(opened(shown.get(0)).hasExtra(Constant.BILL_ORDER_ID_KEY));
    }

    @Test
    public void newTokenIsKeptForSignIn() {
        service.onNewToken("token-42");
        assertEquals("token-42", UserUtil.getToken(RuntimeEnvironment.getApplication()));
    }
}
