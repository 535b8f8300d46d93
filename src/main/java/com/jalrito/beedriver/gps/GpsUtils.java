/*
 * Makes sure the device's GPS provider is on before location work starts. The constructor builds
 * one high-accuracy settings request and a SettingsClient. turnGPSOn reports true at once if the
 * GPS provider is already enabled; otherwise it asks Play services to check the settings. On
 * success it reports true; if the user can fix the settings, a system dialog opens whose result
 * returns to the Activity under GPS_REQUEST. Otherwise an error is logged and shown as a toast,
 * and the listener is not called on any failure path.
 */
package com.jalrito.beedriver.gps;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.location.LocationManager;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;

public class GpsUtils {

    /**
     * Request code the hosting Activity sees in onActivityResult once the resolution dialog
     * closes.
     */
    private static final int GPS_REQUEST = 13;

    private LocationManager locationManager;
    private SettingsClient mSettingsClient;
    private LocationSettingsRequest mLocationSettingsRequest;
    private Context context;
    private LocationRequest locationRequest;

    /**
     * The context must be an Activity whenever turnGPSOn reaches Play services, because both
     * listeners and the resolution dialog cast it to Activity.
     */
    public GpsUtils(Context context) {
        this.context = context;
        locationManager = (LocationManager)
                context.getSystemService(Context.LOCATION_SERVICE);
        mSettingsClient = LocationServices.getSettingsClient(context);

        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Values are in milliseconds: updates about every 10 s, accepted as often as every 2 s.
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(2000);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        mLocationSettingsRequest = builder.build();

        builder.setAlwaysShow(true);
    }

    public interface onGpsListener {
        void gpsStatus(boolean isGPSEnable);
    }

    // method for turn on GPS
    public void turnGPSOn(onGpsListener onGpsListener) {
        // A null listener is allowed; the result is then dropped.
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            if (onGpsListener != null) {
                onGpsListener.gpsStatus(true);
            }

        } else {
            mSettingsClient
                    .checkLocationSettings(mLocationSettingsRequest)
                    .addOnSuccessListener((Activity) context, locationSettingsResponse -> {
                        if (onGpsListener != null) {
                            onGpsListener.gpsStatus(true);
                        }

                    })
                    .addOnFailureListener((Activity) context, e -> {
                        int statusCode = ((ApiException) e).getStatusCode();
                        // A status code matching neither case is ignored.
                        switch (statusCode) {
                            // The user can fix this, so the system dialog opens; its outcome
                            // arrives only through the Activity's result callback.
                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                try {
                                    ResolvableApiException rae = (ResolvableApiException) e;
                                    rae.startResolutionForResult((Activity) context,GPS_REQUEST);
                                } catch (IntentSender.SendIntentException sie) {
                                    Log.i("ContentValues", "PendingIntent unable to execute request.");
                                }
                                break;
                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                String errorMessage = "MyLocation settings are inadequate, and cannot be " +
                                        "fixed here. Fix in Settings.";
                                Log.e("ContentValues", errorMessage);

                                Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show();
                        }

                    });

        }

    }

}
