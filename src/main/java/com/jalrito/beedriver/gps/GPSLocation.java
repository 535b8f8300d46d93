package com.jalrito.beedriver.gps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.app.ActivityCompat;

import com.jalrito.beedriver.ui.base.BeeDriverApp;

/**
 * Keeps the device's latest known position in myLocation[0] for the accept and tracking code.
 */
public class GPSLocation {

    /**
     * Null until a last known location or a fix has arrived.
     */
    public static final Location[] myLocation = new Location[1];

    // Updates at most every second, whatever the distance moved.
    private static final long MIN_TIME_MS = 1000;
    /**
     * With a distance of zero, a fix taken without moving still refreshes myLocation[0], so the
     * kept time stays current.
     */
    private static final float MIN_DISTANCE_M = 0;

    /**
     * One listener for every provider and every call, so calling startUpdateLocaiton again renews
     * the registration instead of adding another one.
     */
    private static final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // GPS and network fixes both land here, and the later delivery wins whatever its
            // accuracy or provider.
            myLocation[0] = location;
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            // Only the fixes themselves are kept.
        }

        @Override
        public void onProviderEnabled(String provider) {
            // The next call of startUpdateLocaiton registers with a provider turned on meanwhile.
        }

        @Override
        public void onProviderDisabled(String provider) {
            // The last fix stays in myLocation[0] until a newer one arrives.
        }
    };

    /**
     * Stores the newest last known location of the GPS and network providers, then requests
     * updates from each enabled provider, delivered on the main looper so any thread may call
     * this. Does nothing without a location permission.
     */
    public static void startUpdateLocaiton(Context context) {
        // Either permission is enough. Without both, neither getLastKnownLocation nor
        // requestLocationUpdates is reached, since both throw SecurityException without one.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Without a location service, myLocation[0] keeps whatever it held.
        if (locationManager == null) {
            return;
        }
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            // A disabled provider is skipped entirely: neither its last known location nor a
            // registration for it.
            if (!locationManager.isProviderEnabled(provider)) {
                continue;
            }
            Location lastKnown = locationManager.getLastKnownLocation(provider);
            // A last known location never replaces a newer fix already kept.
            if (lastKnown != null && (myLocation[0] == null || lastKnown.getTime() > myLocation[0].getTime())) {
                myLocation[0] = lastKnown;
            }
            locationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, locationListener, Looper.getMainLooper());
        }
    }

    /**
     * Whether the GPS or the network provider is enabled.
     */
    public static boolean canGetLocation() {
        // Needs BeeDriverApp.onCreate to have run. Before that, getAppContext() is null and this
        // call throws NullPointerException.
        LocationManager locationManager = (LocationManager) BeeDriverApp.getAppContext().getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null
                && (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
