/*
 * Keeps the driver's session and app state in one private SharedPreferences file through static
 * getters and setters. Each public method first calls init, which refreshes the preferences handle
 * and the shared editor that the setters write through. Most setters commit synchronously, while
 * route step, restaurant position and tracking bill id are applied in the background. Orders
 * waiting for notification are stored as a Gson JSON string together with a date, and
 * resetOrdersHashMapToNotify empties them once that date has passed. Getters return fixed defaults
 * when a key is missing.
 */
package com.jalrito.beedriver.data.local.pref;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.jalrito.beedriver.data.network.modelResponse.BillsOrder;
import com.jalrito.beedriver.data.network.modelResponse.User;
import com.jalrito.beedriver.ui.base.BeeDriverApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class UserUtil {

    private static final String IS_LOGGED = "is_login";
    private static final String USERNAME = "username";
    private static final String ID = "billId";
    private static final String IMEI = "driver_imei";
    private static final String DRIVER_CITY = "driver_city";
    /**
     * This key is only ever removed, in setUser, and never written here.
     */
    private static final String PASS = "p";
    private static final String EMAIL = "email";
    private static final String IS_ONLINE = "is_online";
    private static final String IS_APN = "is_apn";
    private static final String ROUTE_STEP = "route_step";
    private static final String RESTAURANT_LAT = "restaurant_lat";
    private static final String RESTAURANT_LNG = "restaurant_lng";
    private static final String TRACKING_BILL_ID = "tracking_bill_id";
    private static final String VEHICLE_ID = "vehicleId";
    private static final String TOKEN= "t";
    private static final String LANGUAGE = "language";


    private static final String PREFS_NAME = "beeDriver";
    /**
     * Cached by init and shared by all methods. The editor holds its puts until the next commit or
     * apply.
     */
    private static SharedPreferences sharedPreferences;
    private static SharedPreferences.Editor editor;

    /**
     * Called at the start of every accessor, it reloads the preferences from the application
     * context, so the Context parameters are not used. The shared editor is kept while the
     * preferences stay the same, so a read on another thread cannot swap it out between a setter's
     * put and its apply.
     */
    private static void init() {
        SharedPreferences preferences = BeeDriverApp.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (preferences != sharedPreferences) {
            sharedPreferences = preferences;
            editor = sharedPreferences.edit();
        }
    }


    /**
     * The Context argument is not used. An empty string means no token has been stored.
     */
    public static String getToken(Context context) {
        init();
        return sharedPreferences.getString(TOKEN, "");
    }

    public static void setToken(Context context, String token) {
        init();
        try {
            editor.putString(TOKEN, token);
            // commit writes before returning, so the next getToken sees the new value.
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isLogged() {
        init();
        return sharedPreferences.getBoolean(IS_LOGGED, false);
    }

    public static void setIsLoggedIn(boolean isLoggedIn) {
        init();
        try {
            editor.putBoolean(IS_LOGGED, isLoggedIn);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logout() {
        init();
        // clear drops every key in this file, including token, profile, flags and stored orders.
        // Later reads fall back to their defaults, so for example isOnline becomes true.
        editor.clear();
        editor.commit();
    }

    public static void setUser(User user) {
        init();

        try {
            // The logged-in flag is written in the same commit as the profile fields, so both are
            // saved together.
            editor.putBoolean(IS_LOGGED, true);
            editor.putString(USERNAME, user.getName());
            editor.putString(ID, user.getId());
            editor.putString(VEHICLE_ID, user.getVehicleId());
            editor.putString(IMEI, user.getDriverImei());
            editor.putString(DRIVER_CITY, user.getDriverCity());
            editor.remove(PASS);
            editor.putString(EMAIL, user.getEmail());
            // Connection channel 1 stores true, and any other value stores false; setIsApn uses
            // the same rule.
            editor.putBoolean(IS_APN, user.getConnectionChannel() == 1);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getUsername() {
        init();
        // "BeeOrder" is returned when no username has been stored.
        return sharedPreferences.getString(USERNAME, "BeeOrder");
    }

    public static String getEmail() {
        init();
        return sharedPreferences.getString(EMAIL, "");
    }

    public static String getImei() {
        init();
        return sharedPreferences.getString(IMEI, "");
    }

    public static void setIsDriverOnline(boolean isOnline) {
        init();
        try {
            editor.putBoolean(IS_ONLINE, isOnline);
            editor.commit();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public static boolean isOnline() {
        init();
        // Defaults to true, so a driver with no stored flag counts as online.
        return sharedPreferences.getBoolean(IS_ONLINE, true);
    }

    public static void setIsApn(int channel) {
        init();
        try {
            editor.putBoolean(IS_APN, channel == 1);
            editor.commit();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public static boolean isApn() {
        init();
        return sharedPreferences.getBoolean(IS_APN, true);
    }

    public static int getRouteStep() {
        init();
        // Route step starts at 1 when it has never been set.
        return sharedPreferences.getInt(ROUTE_STEP, 1);
    }

    public static void setRouteStep(int routeStep) {
        init();
        try {
            editor.putInt(ROUTE_STEP, routeStep);
            // apply queues the write and returns at once, unlike the commit used by most setters
            // here.
            editor.apply();
        } catch (Exception e) {
            Log.e("AppAction", e.getMessage());
        }
    }

    public static HashMap<Integer, BillsOrder> getOrdersHashMapToNotify() {
        init();
        HashMap<Integer, BillsOrder> ordersToNotifyHashMap = new HashMap<>();
        Gson gson = new Gson();
        String json = sharedPreferences.getString("orders_for_notify", "");
        // The anonymous TypeToken subclass keeps the generic types, so Gson rebuilds the JSON
        // string keys as Integer keys and the values as BillsOrder.
        Type type = new TypeToken<HashMap<Integer, BillsOrder>>() {
        }.getType();
        // Both a missing key and the text "null", which Gson writes for a null map, give an empty
        // map. Because of this the method does not return null for these cases.
        if (json.equals("") || json.equals("null")) {
            ordersToNotifyHashMap = new HashMap<>();
        } else {
            ordersToNotifyHashMap = gson.fromJson(json, type);
        }
        return ordersToNotifyHashMap;
    }

    public static void setOrdersHashMapToNotify(HashMap<Integer, BillsOrder> ordersToNotifyHashMap, String date) {
        init();
        try {
            Gson gson = new Gson();
            String json = gson.toJson(ordersToNotifyHashMap);
            editor.putString("orders_for_notify", json);
            // The date is stored next to the map and is later parsed as yyyy-MM-dd by
            // resetOrdersHashMapToNotify.
            editor.putString("date", date);
            editor.commit();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public static void setRestLngLat(LatLng restLatLng) {
        init();
        try {
            editor.putString(RESTAURANT_LAT, String.valueOf(restLatLng.getLatitude()));
            editor.putString(RESTAURANT_LNG, String.valueOf(restLatLng.getLongitude()));
            editor.apply();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    public static LatLng getRestLngLat() {
        init();
        // Coordinates are stored as decimal strings, and a missing pair yields LatLng(0.0, 0.0).
        double lat = Double.parseDouble(sharedPreferences.getString(RESTAURANT_LAT, "0.0"));
        double lng = Double.parseDouble(sharedPreferences.getString(RESTAURANT_LNG, "0.0"));

        return new LatLng(lat, lng);
    }

    public static String getTrackingBillId() {
        init();
        // Returns "-1" when no bill id has been stored.
        return sharedPreferences.getString(TRACKING_BILL_ID, "-1");
    }

    public static void setTrackingBillId(String billId) {
        init();
        try {
            editor.putString(TRACKING_BILL_ID, billId);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Clears the stored orders once their saved date lies before today.
    public static void resetOrdersHashMapToNotify() {
        init();
        if (sharedPreferences != null &&
                !sharedPreferences.getString("date", "").equals("") && !sharedPreferences.getString("date", "").equals("null")) {

            // Both sides are parsed with the same yyyy-MM-dd pattern, so each becomes midnight and
            // the time of day is ignored. A date saved yesterday is before today and gets cleared,
            // while one saved today is equal and is kept.
            if (convertDate(sharedPreferences.getString("date", ""))
                    .before(convertDate(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date())))) {

                // A fresh editor is used here instead of the shared one. The empty strings make
                // getOrdersHashMapToNotify return an empty map and make the next reset skip its
                // date check.
                SharedPreferences.Editor prefsEditor = sharedPreferences.edit();
                prefsEditor.putString("orders_for_notify", "");
                prefsEditor.putString("date", "");
                prefsEditor.apply();
            }
        }
    }

    /**
     * Returns null when the text does not parse as yyyy-MM-dd.
     */
    private static Date convertDate(String date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date myDate = null;
        try {
            myDate = dateFormat.parse(date);
        } catch (ParseException e) {
        }
        return myDate;
    }
}
