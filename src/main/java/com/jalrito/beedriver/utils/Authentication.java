/*
 * Builds an HTTP Basic authorization value from the logged-in user's email and IMEI joined by a
 * colon. It returns an empty string when no user is logged in or encoding throws; for "a:b" the
 * result would be "Basic YTpi".
 */
package com.jalrito.beedriver.utils;

import android.util.Base64;

import com.jalrito.beedriver.data.local.pref.UserUtil;

public class Authentication {

    public static String turnOnAuthentication() {
        String headerInfo = "";
        if (UserUtil.isLogged()) {
            try {
                String data = UserUtil.getEmail() + ":" + UserUtil.getImei();
                headerInfo = "Basic " + Base64.encodeToString(data.getBytes(), Base64.NO_WRAP);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return headerInfo;
    }
}
