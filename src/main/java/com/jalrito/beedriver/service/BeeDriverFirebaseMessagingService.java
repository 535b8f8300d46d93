/*
 * Turns Firebase data messages into notifications that open MainActivity. onMessageReceived reads
 * the text, order id and type from the data payload and passes them to sendNotification.
 * sendNotification picks a sound by type, puts the order id into the launch intent, creates the
 * channel on Android 8 and later, and posts the notification under a random id. onNewToken hands
 * each refreshed registration token to UserUtil. A message with no data fields posts nothing, and
 * any exception while parsing or posting is swallowed, so a bad message produces no notification.
 */
package com.jalrito.beedriver.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.jalrito.beedriver.R;
import com.jalrito.beedriver.data.local.pref.UserUtil;
import com.jalrito.beedriver.ui.main.order.activity.MainActivity;
import com.jalrito.beedriver.utils.Constant;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.Random;

public class BeeDriverFirebaseMessagingService extends FirebaseMessagingService {

    private String dataId = "0";
    private static final String TAG = "FCM_MESSAGING_SERVICE";
    private static final String GROUP_KEY = "GROUP_KEY";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        {
            try {
                Log.d("Action", "onMessage");
                // Check if message contains a data payload.
                if (remoteMessage.getData().size() > 0) {
                    Map<String, String> data = remoteMessage.getData();
                    String title = data.get("ntf_text");
                    // ntf_body must hold an integer; if it is missing or not numeric, parseInt
                    // throws and the catch below drops the message.
                    int orderId = Integer.parseInt(data.get("ntf_body"));

                    // A missing ntf_type becomes 0, which lands in the default sound case and
                    // keeps the order id extra.
                    int type = Integer.parseInt((data.get("ntf_type") != null) ? data.get("ntf_type") : "0");
                    Log.d("Action", "type" + type);
                    Log.d("Action", "title" + title);
                    Log.d("Action", "message" + orderId);

                    sendNotification(type, title, orderId);
                }

            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        UserUtil.setToken(this, token);
    }

    private void sendNotification(int type, String title, int orderId) {

        Intent intent = new Intent(this, MainActivity.class);
        // Stays empty below Android 8, where the builder does not use a channel id.
        String channelId = "";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = createChannel();
        }

        Uri soundUri = null;

        // For example, type 1 and unknown values such as 0 use new_order, types 2 and 6 use
        // order_update, and type 3 sets no custom sound.
        switch (type) {
            case 1:
                soundUri = Uri.parse("android.resource://" + getApplicationContext()
                        .getPackageName() + "/" + R.raw.new_order);
                break;

            case 2:
                soundUri = Uri.parse("android.resource://" + getApplicationContext()
                        .getPackageName() + "/" + R.raw.order_update);
                break;

            case 3:
                soundUri = null;
                break;

            case 6:
                soundUri = Uri.parse("android.resource://" + getApplicationContext()
                        .getPackageName() + "/" + R.raw.order_update);
                break;

            default:
                soundUri = Uri.parse("android.resource://" + getApplicationContext()
                        .getPackageName() + "/" + R.raw.new_order);
                break;

        }

        // Type 4 is the one type that omits the order id, so MainActivity gets no
        // BILL_ORDER_ID_KEY for it.
        if (type != 4) {

            intent.putExtra(Constant.BILL_ORDER_ID_KEY, orderId);
        }


        // NEW_TASK is needed to start an Activity from a service; with CLEAR_TASK any existing
        // task is wiped, so MainActivity starts fresh as its root.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // A random request code keeps separate notifications' PendingIntents from being merged, so
        // each keeps its own order id extra; ONE_SHOT lets it fire once.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), new Random()
                .nextInt(), intent, PendingIntent.FLAG_ONE_SHOT);


        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), channelId)
                .setSmallIcon(R.mipmap.beedriver)
                .setColor(getResources().getColor(R.color.colorPrimary))
                .setContentTitle(getString(R.string.app_name))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(title))
                .setContentText(title)
                .setAutoCancel(true)
                .setSound(soundUri)
                .setContentIntent(pendingIntent);

        builder.setDefaults(NotificationCompat.DEFAULT_VIBRATE);
        Notification buildNotification = builder.build();
        // INSISTENT repeats the sound until the notification is cancelled or the shade is opened.
        buildNotification.flags |= Notification.FLAG_INSISTENT;
        buildNotification.flags |= Notification.FLAG_AUTO_CANCEL;

        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel(getString(R.string.app_name), getString(R.string.app_name), importance);

            if (mNotificationManager != null) {

                mNotificationManager.createNotificationChannel(notificationChannel);

            }

        }

        if (mNotificationManager == null) {
            return;
        }

        // A random id posts each message as a new notification rather than replacing an earlier
        // one.
        mNotificationManager.notify(new Random().nextInt(), buildNotification);

    }

    /**
     * Registers a high-importance channel with the default notification sound, lights and
     * vibration, and returns its id for the builder. Once a channel exists, registering the same
     * id again does not change its sound or importance.
     */
    private String createChannel() {
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(
                Context.NOTIFICATION_SERVICE);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        String name = "CHANNEL_NAME";
        String id = "CHANNEL";
        int importance = NotificationManager.IMPORTANCE_HIGH;


        NotificationChannel mChannel = new NotificationChannel(id, name, importance);

        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();

        mChannel.enableLights(true);
        mChannel.enableVibration(true);
        mChannel.setLightColor(Color.BLUE);
        mChannel.setSound(defaultSoundUri, attributes);
        if (mNotificationManager != null) {
            mNotificationManager.createNotificationChannel(mChannel);
        } else {
            // The service stops itself without a manager; the id is returned either way.
            stopSelf();
        }
        return id;

    }
}
