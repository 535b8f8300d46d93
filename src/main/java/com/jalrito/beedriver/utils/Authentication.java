package com.jalrito.beedriver.utils;

import android.util.Base64;

import com.jalrito.beedriver.data.local.pref.UserUtil;

public class Authentication {

    public static String turnOnAuthentication() {
        String headerInfo = "";
        if (UserUtil.isLogged()) {
            String finalData = "";
            try {
                String data = UserUtil.getEmail() + ":" + UserUtil.getImei();
                byte[] b = data.getBytes();
                finalData = Base64.encodeToString(b, Base64.NO_WRAP);
                headerInfo = "Basic " + finalData;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return headerInfo;
    }
}
