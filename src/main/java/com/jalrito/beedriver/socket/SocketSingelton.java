/*
 * Static holder for one Socket.IO client that reports the driver's position for a tracking bill
 * id. startTracking connects, sends credentials as an "authentication" event and, once
 * "authenticated" arrives, starts a 30-second timer. Each tick stores the latest GPS fix as a
 * SocketItem row in a local Realm file and, while connected, emits every stored row as
 * "update_track" and then empties the realm. Rows therefore pile up while the socket is down and
 * go out together on the next connected tick. All state sits in static fields shared by callers
 * and the timer thread; initTrackOrder and finishTrack send single start and end events.
 */
package com.jalrito.beedriver.socket;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import com.jalrito.beedriver.data.local.pref.UserUtil;
import com.jalrito.beedriver.gps.GPSLocation;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class SocketSingelton {

    /**
     * Set false by initTrackOrder after a successful emit, and back to true by stopTracking.
     */
    private static boolean isFirstTime = true;

    private static String TAG = "socket";
    private static final String SOCKET_URL = "https://tracking.example:3000/";

    private static Realm realm;
    private static RealmQuery<SocketItem> query;
    /**
     * Must be true for ticks to do any work; a tick that finds it false cancels the task.
     */
    public static boolean isTracking = false;

    private static Socket socket;
    private static IO.Options mOptions;
    private static JSONObject authentication;

    private static Timer timer = new Timer();

    private static int counter = 0;

    private static int runingThreads = 0;

    private static void createInstance() {
        try {
            mOptions = new IO.Options();
            // The URL comes from the beedriver.socket_url system property, else the constant; on a
            // malformed URI socket keeps its previous value, which is null on first use.
            socket = IO.socket(System.getProperty("beedriver.socket_url", SOCKET_URL), mOptions);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }


    public static Socket getInstance() {
        if (socket == null)
            createInstance();
        return socket;
    }

    public static void reConnect() {
        // Does nothing when already connected; otherwise it replaces the socket object and resends
        // the credentials saved by startTracking.
        if(socket.connected()) return;
        disconnect();
        createInstance();
        connect();
        socket.emit("authentication", authentication);
    }

    public static void connect() {
        getInstance();
        socket.connect();
    }

    public static void disconnect() {
        Log.e(TAG,"disconnect");
        socket.close();
        socket.disconnect();
    }

    public static void startTracking(Context mContext, Location location) {
        try {
            Log.e(TAG, "startTracking");
            connect();
            GPSLocation.startUpdateLocaiton(mContext);
            // Snapshot of the fix at start, possibly null; each tick later copies the newest fix
            // into this same Location object.
            Location finalLocation = GPSLocation.myLocation[0];
            timer.cancel();
            // A cancelled Timer cannot schedule again, so every call needs a fresh one.
            timer = new Timer();

            JSONObject data = new JSONObject();
            data.put("username", UserUtil.getEmail());
            data.put("password", UserUtil.getImei());
            // Kept so reConnect can resend the same credentials.
            authentication = data;

            Log.d(TAG,UserUtil.getEmail());

            socket.emit("authentication",data);
            // Drops earlier authenticated listeners, so only this call's listener reacts; once
            // removes it again after it fires.
            socket.off("authenticated");
            socket.once("authenticated",new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    // Ticks start with no delay and repeat every 1000 * 30 = 30000 ms at fixed
                    // rate, so runs that fall behind are caught up.
                    Log.d(TAG, "authenticated");

                    // every 30 seconds: store the current location and flush stored locations while connected
                    timer.scheduleAtFixedRate(new TimerTask() {
                        @Override
                        public void run() {
                            if (!isTracking) {
                                // This goes through the cancel override below, which also
                                // disconnects the socket.
                                this.cancel();
                                return;
                            }

                            GPSLocation.startUpdateLocaiton(mContext);

                            // Opened lazily on the timer thread, the only thread that reads or
                            // writes through realm here, since Realm instances belong to the
                            // thread that opened them; stopTracking nulls it, so a later run
                            // reopens it.
                            if (realm == null) {
                                initRealm(mContext);
                            }

                            // While offline each tick tries a reconnect; points keep being stored
                            // either way.
                            if(socket.connected()){
                                Log.e(TAG,"connected true");
                            }else{
                                reConnect();
                                Log.e(TAG,"connected false");
                            }

                            if (GPSLocation.myLocation[0] != null) {
                                Log.e(TAG, "get location + " + GPSLocation.myLocation[0].getLatitude() + " " + GPSLocation.myLocation[0].getLongitude());

                                if (finalLocation != null) {
                                    finalLocation.set(GPSLocation.myLocation[0]);
                                }
                                addLocationToRealm(GPSLocation.myLocation[0]);

                            }

                            // Checked again after storing, so the current point goes out in this
                            // same tick; when offline the rows stay for a later tick.
                            if(socket.connected()) {
                                sendAllDB();
                                // deleteAll removes every object in this realm, not only
                                // SocketItem rows.
                                clearRealM();
                            }

                        }

                        @Override
                        public boolean cancel() {
                            // Clears isTracking and disconnects before marking the task cancelled.
                            isTracking = false;
                            disconnect();
                            Log.e(TAG, "cancel");
                            return super.cancel();
                        }
                    }, 0, 1000 * 30);
                }
            });

            socket.on("unauthorized",(args) -> {
                Log.d(TAG,"unauthorized");
            });



        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void stopTracking() {
        // Resets the shared state so a later startTracking begins afresh, with isFirstTime true
        // again.
        isTracking = false;
        realm = null;
        timer.cancel();
        isFirstTime = true;
        UserUtil.setTrackingBillId("-1");
    }

    private static void addLocationToRealm(Location location) {
        try {
            realm.beginTransaction();

            SocketItem item = realm.createObject(SocketItem.class);
            // The timestamp uses the device's default time zone and a 24-hour pattern.
            item.setAttr(location.getLatitude(), location.getLongitude(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Calendar.getInstance().getTime()));

            realm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private static void clearRealM() {
        try {
            realm.beginTransaction();
            realm.deleteAll();
            realm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private static void sendAllDB() {
        try {
            // Each stored row becomes its own update_track event carrying the current tracking
            // bill id; the stored date is not sent.
            RealmResults<SocketItem> list = query.findAll();
            for (SocketItem item : list) {
                JSONObject obj = new JSONObject();
                JSONObject location = new JSONObject();

                try {
                    // JSONObject.put throws for NaN or infinite values; the row is then still sent
                    // with whatever keys were set.
                    location.put("lat", item.getLat());
                    location.put("lng", item.getLng());
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e("", e.getMessage());
                }

                obj.put("bill_id",UserUtil.getTrackingBillId());
                obj.put("location",location);
                Log.e(TAG,"update_track");
                socket.emit("update_track", obj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void initRealm(Context mContext) {
        Realm.init(mContext);
        // Names the realm file and makes it the default, then builds the SocketItem query that
        // sendAllDB re-runs on each flush.
        RealmConfiguration realmConfig = new RealmConfiguration.Builder().name("wasilni.realm").build();
        Realm.setDefaultConfiguration(realmConfig);
        realm = Realm.getDefaultInstance();
        query = realm.where(SocketItem.class);
    }


    public static void initTrackOrder() {
        try {
            JSONObject obj = new JSONObject();
            JSONObject location = new JSONObject();
            // With no known fix this throws, the exception is ignored, nothing is emitted and
            // isFirstTime stays true.
            location.put("lat",GPSLocation.myLocation[0].getLatitude()  );
            location.put("lng",GPSLocation.myLocation[0].getLongitude()  );

            obj.put("bill_id",UserUtil.getTrackingBillId());
            obj.put("location",location  );

            socket.emit("initiate_track",obj)   ;
            isFirstTime = false;
        } catch (Exception ignored) {
        }
    }


    public static void finishTrack() {
        try {
            JSONObject obj = new JSONObject();
            JSONObject location = new JSONObject();
            // finish_track is only sent when a fix is known; otherwise the call does nothing.
            if (GPSLocation.myLocation[0] != null) {
                location.put("lat", GPSLocation.myLocation[0].getLatitude());
                location.put("lng", GPSLocation.myLocation[0].getLongitude());
                obj.put("bill_id",UserUtil.getTrackingBillId());
                obj.put("location",location);

                socket.emit("finish_track",obj)   ;
            }
        } catch (Exception ignored) {
        }

    }


}
