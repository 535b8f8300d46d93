/*
 * Reads the device's telephony identifier through the TelephonyManager of the application context,
 * in two ways. getImie returns an empty string when READ_PHONE_STATE is not granted on API 23 and
 * later. getUniqueIMEIId checks the permission on every version, falls back to the build serial
 * when no identifier comes back, and turns any exception into an empty string.
 */
package com.jalrito.beedriver.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.core.app.ActivityCompat;

import com.jalrito.beedriver.ui.base.BeeDriverApp;

public class PhoneState {

    public static
    String getImie() {
        String imeiNumber = "";

        TelephonyManager telephonyManager = (TelephonyManager) BeeDriverApp.getAppContext().getSystemService(
                Context.TELEPHONY_SERVICE);
        // Runtime permission checks exist only from API 23, so older versions skip this branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (BeeDriverApp.getAppContext().checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return imeiNumber;
            }
        }

        // On API 26 and later a SecurityException is caught and the still-empty string is
        // returned. Below that, the call at the end runs without a catch, so an exception reaches
        // the caller.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                imeiNumber = telephonyManager.getDeviceId();
            } catch (SecurityException e) {
                // Android 10 and later refuse the device id to ordinary apps.
                e.printStackTrace();
            }
            return imeiNumber;

        }

        imeiNumber = telephonyManager.getDeviceId();


        return imeiNumber;
    }


    public static String getUniqueIMEIId() {
        String imei = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) BeeDriverApp.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);

            if (ActivityCompat.checkSelfPermission(BeeDriverApp.getAppContext(),
                    Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

                return "";
            }

            imei = telephonyManager.getDeviceId();

            // A null or an empty identifier is replaced by Build.SERIAL, so the result is empty
            // only when the permission is missing or something throws.
            if (imei == null || imei.isEmpty()) {
                imei = Build.SERIAL;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return imei;
    }
}
