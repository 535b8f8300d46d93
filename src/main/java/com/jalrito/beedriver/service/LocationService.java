/*
 * A foreground service that tracks the device's location and, on a fixed timer, reports the latest
 * fix to the backend through ChangeLocationViewModel. A LocationListener stores each fix in the
 * latitude/longitude fields, and a Timer task (sendChangeLocation) reads them on its own thread.
 * Each tick also asks the backend once per accepted order that is within range of its restaurant,
 * and broadcasts whether a fix was available. The server's order list is compared with the orders
 * remembered in UserUtil, and local notifications are raised for new orders or changed states.
 * Result LiveData is observed on the main thread, with the service as lifecycle owner.
 */
package com.jalrito.beedriver.service;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleService;
import androidx.lifecycle.LiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jalrito.beedriver.R;
import com.jalrito.beedriver.data.local.pref.UserUtil;
import com.jalrito.beedriver.data.network.modelResponse.AcceptedOrder;
import com.jalrito.beedriver.data.network.modelResponse.BillsOrder;
import com.jalrito.beedriver.data.network.repository.ChangeLocationRepository;
import com.jalrito.beedriver.data.network.repository.OrderRepository;
import com.jalrito.beedriver.data.network.utils.StateData;
import com.jalrito.beedriver.ui.base.BeeDriverApp;
import com.jalrito.beedriver.ui.main.order.activity.MainActivity;
import com.jalrito.beedriver.utils.Constant;
import com.jalrito.beedriver.utils.OrderState;
import com.jalrito.beedriver.viewModel.ChangeLocationViewModel;
import com.mapbox.geojson.Point;
import com.mapbox.turf.TurfConstants;
import com.mapbox.turf.TurfMeasurement;

import dagger.android.AndroidInjection;

import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class LocationService extends LifecycleService {

    private static final String TAG = "AppAction";
    @Inject
    ChangeLocationRepository changeLocationRepository;
    @Inject
    OrderRepository orderRepository;
    /**
     * Built by hand in onCreate from the injected repository rather than obtained from a
     * ViewModelProvider; every network call in this service goes through it.
     */
    private ChangeLocationViewModel changeLocationViewModel;
    /**
     * Runs every tick on one background thread; cancelled in onDestroy, after which this Timer
     * cannot schedule again.
     */
    private Timer timer = new Timer();
    private static String provider;

    private LocationManager locationManager;
    /**
     * 0.0/0.0 means "no fix yet": the listener overwrites these, and the response observer clears
     * them again, so a tick sees zeros when no fix arrived since the last server answer.
     */
    private Double latitude = 0.0, longitude = 0.0;
    /**
     * Milliseconds between ticks; the initial value is overwritten in onCreate before
     * startLocationUpdate schedules the timer.
     */
    private int period = 30 * 1000;
    private boolean isFirstSubmitForNearDistance = false;
    private boolean isFirstGpsErr = true;
    /**
     * Counts consecutive ticks without a fix; see sendChangeLocation for how it decides when the
     * GPS error report is sent.
     */
    private int gpsErrCounter = 0;

    @Override
    public void onCreate() {
        // Injection must happen before super.onCreate and before the repositories are used to
        // build the view model below.
        AndroidInjection.inject(this);
        super.onCreate();
        // Online drivers report every 30 s (30,000 ms); otherwise every 30 min (30 × 60 × 1000 =
        // 1,800,000 ms). The value is read once, here, so a later change of online state needs the
        // service to be recreated.
        period = UserUtil.isOnline() ? 30 * 1000 : (30 * 60 * 1000);
        Log.e(TAG, "Period " + period);
        changeLocationViewModel = new ChangeLocationViewModel(changeLocationRepository);
    }

    @SuppressLint("MissingPermission")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Called on every start request; this is where the foreground notification, listener and
        // timer are set up.
        startLocationUpdate();
        return super.onStartCommand(intent, flags, startId);

    }

    @Override
    public void onDestroy() {
        // Listener removal comes first, then timer.cancel(), so no further tick runs after the
        // service is gone.
        stopLocationUpdate();
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Fixes are delivered on the main thread's looper, because requestLocationUpdates is called
     * from onStartCommand without an explicit looper.
     */
    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {

            Log.i(TAG, "lat " + location.getLatitude());
            Log.i(TAG, "lng " + location.getLongitude());
            // Only the newest fix is kept; with updates up to once a second and ticks every 30 s
            // or more, earlier fixes are simply overwritten.
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            // Records the provider name reported by the system in the static field shared with
            // startLocationUpdate.
            LocationService.provider = provider;
        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };

    /**
     * Runs on the Timer thread once per period. It reports fix status to the activity, triggers
     * one near-restaurant call per accepted order within range, then posts the location and
     * observes the answer on the main thread.
     */
    private void sendChangeLocation() {
        Log.e(TAG, "Location: " + latitude + "," + longitude);

        if (latitude == 0.0 && longitude == 0.0) {
            // Trace: counter starts at 0, so the first empty tick only raises it to 1 and the
            // second (counter 1) sends the GPS error report and raises it to 2; later empty ticks
            // only keep counting. A tick with a fix resets it to 1, so the very next empty tick
            // after a good fix reports at once.
            if (gpsErrCounter == 1) {
                callGpsErrApi();
                gpsErrCounter++;
            } else gpsErrCounter++;
            sendMessageToActivity(false);
        } else {
            // A true status tells the activity that a fix was present at this tick; the broadcast
            // is sent before the orders are processed.
            sendMessageToActivity(true);
            isFirstGpsErr = true;
            gpsErrCounter = 1;
        }

        // Read on the Timer thread; each accepted order keeps its own restaurant coordinates and a
        // submitted flag that persists between ticks.
        List<AcceptedOrder> acceptedOrders = orderRepository.getAllAcceptedOrder();
        Log.e(TAG, "Rest Location:  " + acceptedOrders.size());

        for (AcceptedOrder acceptedOrder : acceptedOrders) {
            Log.e(TAG, "Rest Location:  " + acceptedOrder.getBillId());

            Log.e(TAG, "Rest Location:  " + acceptedOrder.isSubmit());

            Log.e(TAG, "Rest Location: " + acceptedOrder.getLat() + "," + acceptedOrder.getLng());

            Point driverLocation = Point.fromLngLat(longitude, latitude);
            // Turf expects longitude first in Point.fromLngLat; the distance is in metres, as the
            // backend reads it, so the 1000 limit below is 1 km.
            double distance = TurfMeasurement.distance(
                    Point.fromLngLat(acceptedOrder.getLng(), acceptedOrder.getLat()),
                    driverLocation, TurfConstants.UNIT_METERS);
            Log.e(TAG, "ur dist: " + longitude + ":" + latitude);
            Log.e(TAG, "Rest dist: " + distance);
            // The submitted flag makes the near-restaurant call one-shot per order: at 850 m the
            // call is sent and the order saved as submitted, and on later ticks the same order is
            // skipped even if still within range.
            if (distance <= 1000 && !acceptedOrder.isSubmit()) {
                //send api to know restaurant distance and rest id from driver location
                sendNearRestaurantApi(acceptedOrder.getBillId(), distance);
                acceptedOrder.setSubmit(true);
                orderRepository.saveAcceptedOrder(acceptedOrder);
            }
        }
        // The request is started from the Timer thread; only the observation of its result is
        // moved to the main thread below.
        changeLocationViewModel.setChangeLocation(latitude, longitude);

        // Every tick observes that tick's LiveData with this service as the owner, and the
        // observer leaves once its response arrives.
        new Handler(Looper.getMainLooper()).post(() -> {
            Log.d(TAG, "changeLocationViewModelSuccess");
            LiveData<StateData<List<BillsOrder>>> response = changeLocationViewModel.getChangeLocationResponseLiveData();
            response.observe(
                    this, listData -> {
                        // Removing first keeps this observer from firing again for later values of
                        // the same LiveData.
                        response.removeObservers(this);
                        // Clearing the fix after the server answers means the next tick counts as
                        // "no fix" unless the listener delivers a new location in between.
                        latitude = 0.0;
                        longitude = 0.0;
                        if (listData.getStatus() == StateData.DataStatus.SUCCESS) {
                            Log.d(TAG, "SUCCESS Response");
                            // Order notifications are only computed when the user setting read
                            // through UserUtil.isApn() is on; otherwise the successful response is
                            // ignored.
                            if (UserUtil.isApn()) {
                                Log.d(TAG, "is Apn True");
                                checkLocalOrderToSendLocalNotification(listData);
                            } else {
                                Log.d(TAG, "is Apn false");
                            }
                        } else if (listData.getStatus() == StateData.DataStatus.ERROR) {
                            Log.d(TAG, "ERROR Response");
                            Log.d(TAG, listData.getError());
                        }
                    }
            );
        });
    }

    /**
     * Must run before any tick, since it schedules the timer with the period chosen in onCreate.
     * The foreground notification is posted first, and if fine location permission is missing the
     * method returns without a listener or timer, so no tick ever runs.
     */
    @SuppressLint("MissingPermission")
    private void startLocationUpdate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A non-zero id is required by startForeground; the channel-based notification is only
            // built on Android 8.0 and later, where NotificationChannel exists.
            startForeground(12345678, getNotification());
        }

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Log.e(TAG, latitude + "," + longitude );
        // GPS is preferred when enabled; otherwise the network provider is used. Both ask for
        // updates at most every 1000 ms with no minimum distance.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, locationListener);
        } else {
            provider = LocationManager.NETWORK_PROVIDER;
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, locationListener);
        }

        // First tick runs immediately (delay 0), then every period ms at a fixed rate.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                sendChangeLocation();
            }
        }, 0, period);
    }

    /**
     * Returns early only when both fine and coarse permissions are denied; removeUpdates needs at
     * least one of them.
     */
    private void stopLocationUpdate() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // locationManager stays null if startLocationUpdate returned before reaching the provider
        // setup.
        if (locationManager != null && locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    /**
     * Compares the server's orders with the stored map, keyed by bill driver id. An unseen order
     * is stored and notified, and if its bill state is 2 it also gets the confirmation
     * notification. A known order whose bill state changed is replaced and notified again. An
     * unchanged order produces nothing.
     */
    private void checkLocalOrderToSendLocalNotification(StateData<List<BillsOrder>> listData) {
        List<BillsOrder> ordersResponse = listData.getData();
        // The stored map is reset before being read, and the map handed back by
        // getOrdersHashMapToNotify is then updated in place as orders are processed.
        UserUtil.resetOrdersHashMapToNotify();
        HashMap<Integer, BillsOrder> ordersHashMapToNotify = UserUtil.getOrdersHashMapToNotify();

        for (int i = 0; i < ordersResponse.size(); i++) {
            BillsOrder orderInHashMap = ordersHashMapToNotify.get(ordersResponse.get(i).getBillDriverId());
            // Within one response, a second order with the same bill driver id finds the first one
            // just stored, so it is only notified if its bill state differs.
            if (orderInHashMap == null) {
                Log.e("ActionApp", "order null");

                ordersHashMapToNotify.put(ordersResponse.get(i).getBillDriverId(), ordersResponse.get(i));
                // The map is saved after each change together with that order's creation date, not
                // once after the loop.
                UserUtil.setOrdersHashMapToNotify(ordersHashMapToNotify, ordersResponse.get(i).getCreationDate());
                sendOrderNotification(ordersResponse.get(i));

                if (ordersResponse.get(i).getBillState() == 2) {
                    sendConfirmOrderNotification(ordersResponse.get(i));
                }
            } else if (ordersResponse.get(i).getBillState() != orderInHashMap.getBillState()) {
                ordersHashMapToNotify.remove(orderInHashMap.getBillDriverId());
                ordersHashMapToNotify.put(orderInHashMap.getBillDriverId(), ordersResponse.get(i));
                UserUtil.setOrdersHashMapToNotify(ordersHashMapToNotify, ordersResponse.get(i).getCreationDate());
                sendOrderNotification(ordersResponse.get(i));
            }
        }
    }

    /**
     * Local broadcast with action "LocationService" and a boolean "status" extra; it uses the
     * application context so it can be called from the Timer thread.
     */
    private static void sendMessageToActivity(boolean status) {
        Intent intent = new Intent("LocationService");
        intent.putExtra("status", status);
        LocalBroadcastManager.getInstance(BeeDriverApp.getAppContext()).sendBroadcast(intent);
    }

    /**
     * Only called on Android 8.0 and later. It creates the "channel_01" channel and returns a
     * plain notification used to keep the service in the foreground.
     */
    private Notification getNotification() {

        String channelId = "channel_01";
        String name = getString(R.string.app_name);
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel notificationChannel = new NotificationChannel(channelId, name,
                importance);
        notificationChannel.setLightColor(ContextCompat.getColor(getApplicationContext(),
                R.color.colorAccent));
        // Set before createNotificationChannel, so the channel is created with high importance;
        // the default passed to the constructor has no effect.
        notificationChannel.setImportance(NotificationManager.IMPORTANCE_HIGH);
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(notificationChannel);
        Notification.Builder notification = new Notification.Builder(getApplicationContext(),
                channelId)
                .setContentText("BeeOrder")
                .setContentTitle("");

        return notification.build();
    }

    /**
     * Chooses message and sound by bill driver status: 1 uses the new-order sound, while 2
     * (confirmed, with a preparation time) and 6 (cancelled) use the update sound. Any other
     * status leaves message and uri null and nothing is shown.
     */
    public void sendOrderNotification(BillsOrder billsOrder) {
        String message = null;
        Uri uri = null;

        switch (billsOrder.getBillDriverStatus()) {
            case 1:
                message = "الطلب " + billsOrder.getRestaurantQueue() + " تم تحويله لك";
                uri = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.new_order);
                break;
            case 2:
                String times = "حالاً";
                // Preparation codes 1–4 each pick a text; any other code keeps the default
                // assigned just above, which matches code 1.
                switch (billsOrder.getExpectedPreparationTime()) {
                    case 1:
                        times = "حالاً";
                        break;
                    case 2:
                        times = "بعد 15 دقيقة";
                        break;
                    case 3:
                        times = "بعد 20 دقيقة";
                        break;
                    case 4:
                        times = "بعد 30 دقيقة";
                        break;
                }
                message = "الطلب " + billsOrder.getRestaurantQueue() + " تم تأكيده يرجى التوجه إلى المطعم " +
                        billsOrder.getRestaurantName() + ",الطلب سيكون جاهز " + times;
                uri = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.order_update);
                break;
            case 6:
                message = "تم إلغاء الطلب " + billsOrder.getRestaurantQueue() + " المحول لك";
                uri = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.order_update);
                break;
        }

        if (message != null && uri != null) {
            Intent notificationIntent = new Intent(getApplicationContext(), MainActivity.class);
            // Only orders in the RECEIVED state carry their bill id into MainActivity.
            if (billsOrder.getState() == OrderState.RECEIVED.getId()) {
                notificationIntent.putExtra(Constant.BILL_ORDER_ID_KEY, billsOrder.getBillId());
            }
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // A random request code keeps the PendingIntents for different notifications distinct,
            // so their bill id extras do not overwrite one another.
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(),
                    new Random().nextInt(), notificationIntent, PendingIntent.FLAG_ONE_SHOT);
            NotificationCompat.Builder mBuilder =
                            new NotificationCompat.Builder(getApplicationContext(), getString(R.string.app_name))
                            .setSmallIcon(R.mipmap.beedriver) // notification icon
                            .setColor(getResources().getColor(R.color.colorPrimary))
                            .setContentTitle(getString(R.string.app_name)) // title for notification
                            .setStyle(new NotificationCompat.BigTextStyle()
                                    .bigText(message))
                            .setContentText(message)// message for notification
                            .setAutoCancel(true) // clear notification after click
                            .setSound(uri)
                            .setContentIntent(pendingIntent);
            Notification notification;
            // RECEIVED orders get lights and a custom vibration pattern. In that pattern the first
            // 1000 ms is a wait, then on/off phases of 1000 ms alternate. FLAG_INSISTENT makes the
            // sound repeat until the notification is opened or cancelled.
            if (billsOrder.getState() == OrderState.RECEIVED.getId()) {
                mBuilder.setDefaults(Notification.DEFAULT_LIGHTS);
                mBuilder.setVibrate(new long[]{1000, 1000, 1000, 1000, 1000});
                mBuilder.setLights(Color.RED, 3000, 3000);
                notification = mBuilder.build();
                notification.flags |= Notification.FLAG_INSISTENT;
            } else {
                mBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
                notification = mBuilder.build();
                notification.flags |= Notification.FLAG_INSISTENT;
                notification.flags |= Notification.FLAG_AUTO_CANCEL;
            }
            NotificationManager notificationManager = (NotificationManager)
                    getSystemService(NOTIFICATION_SERVICE);
            // The channel id matches the one given to the builder above (the app name string);
            // creating an existing channel again is allowed by the platform.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel notificationChannel = new NotificationChannel(
                        getString(R.string.app_name),
                        getString(R.string.app_name), importance);
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(notificationChannel);
                }
            }

            if (notificationManager == null) {
                return;
            }
            // A fresh random id per notification means each one is shown separately instead of
            // replacing the previous one.
            notificationManager.notify(new Random().nextInt(), notification);
        }
    }


    /**
     * Sends a separate confirmation notification, with its own sound, for orders whose bill state
     * is 2. For any other state message stays null and nothing is posted. Unknown preparation
     * codes leave the time text empty.
     */
    public void sendConfirmOrderNotification(BillsOrder billsOrder) {
        String message = null;
        Uri uri = null;
        if (billsOrder.getBillState() == 2) {
            String times = "";
            switch (billsOrder.getExpectedPreparationTime()) {
                case 1:
                    times = "حالاً";
                    break;
                case 2:
                    times = "بعد 15 دقيقة";
                    break;
                case 3:
                    times = "بعد 20 دقيقة";
                    break;
                case 4:
                    times = "بعد 30 دقيقة";
                    break;
            }
            message = "الطلب " + billsOrder.getRestaurantQueue() + " تم تأكيده يرجى التوجه إلى المطعم " +
                    billsOrder.getRestaurantName() + ",الطلب سيكون جاهز " + times;
            uri = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.order_confirmed);
        }

        if (message != null && uri != null) {
            Intent notificationIntent = new Intent(getApplicationContext(), MainActivity.class);
            if (billsOrder.getState() == OrderState.RECEIVED.getId()) {
                notificationIntent.putExtra(Constant.BILL_ORDER_ID_KEY, billsOrder.getBillId());
            }
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(),
                    new Random().nextInt(), notificationIntent, PendingIntent.FLAG_ONE_SHOT);
            String channelId = getResources().getString(R.string.app_name);
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(getApplicationContext(), channelId)
                            .setSmallIcon(R.mipmap.beedriver) // notification icon
                            .setColor(getResources().getColor(R.color.colorPrimary))
                            .setContentTitle(getString(R.string.app_name)) // title for notification
                            .setStyle(new NotificationCompat.BigTextStyle()
                                    .bigText(message))
                            .setContentText(message)// message for notification
                            .setAutoCancel(true) // clear notification after click
                            .setSound(uri)
                            .setDefaults(Notification.DEFAULT_VIBRATE)
                            .setContentIntent(pendingIntent);
            NotificationManager notificationManager = (NotificationManager)
                    getSystemService(NOTIFICATION_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // The platform keeps the importance of a channel that already exists, so HIGH only
                // applies if this call is the one that creates the app-name channel.
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel notificationChannel = new NotificationChannel(channelId, channelId, importance);
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(notificationChannel);
                }
            }

            if (notificationManager == null) {
                return;
            }
            notificationManager.notify(new Random().nextInt(), mBuilder.build());
        }
    }

    /**
     * Posts the given text as a notification that opens MainActivity with a cleared task, using
     * the new-order sound on the app-name channel.
     */
    public void sendDistanceNotification(String message) {
        Intent notificationIntent = new Intent(getApplicationContext(), MainActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(),
                new Random().nextInt(), notificationIntent, PendingIntent.FLAG_ONE_SHOT);
        Uri uri = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/" + R.raw.new_order);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(getApplicationContext(), getString(R.string.app_name))
                        .setSmallIcon(R.mipmap.beedriver) // notification icon
                        .setColor(getResources().getColor(R.color.colorPrimary))
                        .setContentTitle(getString(R.string.app_name)) // title for notification
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(message))
                        .setContentText(message)// message for notification
                        .setAutoCancel(true) // clear notification after click
                        .setContentIntent(pendingIntent);
        mBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
        Notification notification = mBuilder.build();
        NotificationManager notificationManager = (NotificationManager)
                getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel notificationChannel = new NotificationChannel(getString(R.string.app_name),
                    getString(R.string.app_name), importance);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        if (notificationManager == null) {
            return;
        }
        notificationManager.notify(new Random().nextInt(), notification);
    }


    /**
     * Fires the near-restaurant request and attaches an empty observer, which leaves once the
     * answer arrives.
     */
    private void sendNearRestaurantApi(int orderId, double distance) {
        changeLocationViewModel.sendNearRestaurantNotification(orderId, distance);
        // observe must be called on the main thread, while this method runs on the Timer thread
        // inside sendChangeLocation.
        new Handler(Looper.getMainLooper()).post(() -> {
            LiveData<StateData<ResponseBody>> response = changeLocationViewModel.getNearRestaurantLiveData();
            response.observe(this, listData -> response.removeObservers(this));
        });
    }

    /**
     * Sends the GPS error report. The empty observer only keeps the result LiveData active until
     * the answer arrives.
     */
    private void callGpsErrApi() {

        changeLocationViewModel.sendGpsErr();
        // Posted to the main thread for the same reason: this is reached from the Timer thread
        // when no fix is held.
        new Handler(Looper.getMainLooper()).post(() -> {
            LiveData<StateData<ResponseBody>> response = changeLocationViewModel.getGpsErrLiveData();
            response.observe(this, listData -> response.removeObservers(this));
        });
    }
}
