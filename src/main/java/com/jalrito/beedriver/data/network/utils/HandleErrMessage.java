/*
 * Turns a failure from a network call into a message the user can read. It picks a localized
 * string resource by exception type; for an HTTP error it uses the reason text of the response
 * instead.
 */
package com.jalrito.beedriver.data.network.utils;

import com.jalrito.beedriver.R;
import com.jalrito.beedriver.ui.base.BeeDriverApp;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public class HandleErrMessage {
    public static String getCustomErrorMessage(Throwable e){
        String message = "";

        // Order matters: SocketTimeoutException and MalformedJsonException are both IOException
        // subtypes, so they must be tested before the generic IOException branch. Otherwise they
        // would get the network-error text.
        if (e instanceof SocketTimeoutException)
            message = BeeDriverApp.getAppContext().getString(R.string.requestTimeOutError);
        else if (e instanceof MalformedJsonException)
            message = BeeDriverApp.getAppContext().getString(R.string.responseMalformedJson);
        else if (e instanceof IOException)
            message = BeeDriverApp.getAppContext().getString(R.string.networkError);
        else if (e instanceof HttpException) {
            // HttpException is not an IOException, so it gets its own branch; message() gives the
            // reason phrase of the HTTP status line.
            message = ((HttpException) e).response().message();
        }
        else
            message = BeeDriverApp.getAppContext().getString(R.string.unknownError);

        // A null throwable fails every instanceof test and falls through to the unknown-error
        // text.
        return message;
    }
}
