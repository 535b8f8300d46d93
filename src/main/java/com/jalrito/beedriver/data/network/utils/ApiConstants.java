/*
 * Holds fixed network settings as static constants: the base address for requests, a key value and
 * three timeouts that share the value 30_000.
 */
package com.jalrito.beedriver.data.network.utils;

public class ApiConstants {
    /**
     * Private so the class only acts as a holder of static constants.
     */
    private ApiConstants() {
    }

    public final static String BASE_URL = "https://203.0.113.10/dashboard.example/DriverBackend/angular-app/dist/api/index.php/";
    public final static String API_KEY = "";

    public final static long WRITE_TIMEOUT = 30_000L;
    public final static long CONNECT_TIMEOUT = 30_000L;
    public final static long READ_TIMEOUT = 30_000L;
}
