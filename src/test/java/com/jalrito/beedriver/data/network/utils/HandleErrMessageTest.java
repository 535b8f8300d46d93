/*
 * Calls HandleErrMessage.getCustomErrorMessage directly with exceptions built by hand and compares
 * the result with the app's string resources under Robolectric.
 */
package com.jalrito.beedriver.data.network.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.jalrito.beedriver.R;

import java.net.SocketTimeoutException;

import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.HttpException;
import retrofit2.Response;

/** The mappings the network tests cannot reach quickly: a time-out (an IOException, but its own message) and an HTTP error. */
@RunWith(RobolectricTestRunner.class)
public class HandleErrMessageTest {

    @Test
    public void timeoutAndHttpErrorHaveTheirOwnMessages() {
        Context context = RuntimeEnvironment.getApplication();
        // The exception's own text, "read timed out", is not returned; the time-out resource
        // string is.
        assertEquals(context.getString(R.string.requestTimeOutError),
                HandleErrMessage.getCustomErrorMessage(new SocketTimeoutException("read timed out")));

        // A bare okhttp Response with status 410 and reason "Gone"; Response.error needs a non-2xx
        // code and a request.
        okhttp3.Response raw = new okhttp3.Response.Builder().code(410).message("Gone").protocol(Protocol.HTTP_1_1)
                .request(new Request.Builder().url("http://127.0.0.1/").build()).build();
        // For an HttpException, the HTTP reason phrase itself is the message, not a resource
        // string.
        assertEquals("Gone", HandleErrMessage.getCustomErrorMessage(
                new HttpException(Response.error(ResponseBody.create(null, ""), raw))));
    }
}
