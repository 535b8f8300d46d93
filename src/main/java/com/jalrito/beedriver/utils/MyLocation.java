/*
 * Keeps a static application context, taken from BeeDriverApp when the class is first loaded,
 * beside a static method that accepts a Location callback.
 */
package com.jalrito.beedriver.utils;

import android.content.Context;
import android.location.Location;

import com.jalrito.beedriver.ui.base.BeeDriverApp;

public class MyLocation {

    private static Context context = BeeDriverApp.getAppContext();


    public static void DetectLocation(SuccessCallback<Location> successCallback) {
    }
}
