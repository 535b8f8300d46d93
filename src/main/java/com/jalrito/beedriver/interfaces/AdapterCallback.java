/*
 * Single no-argument callback, invoked through callback() without data.
 */
package com.jalrito.beedriver.interfaces;

public interface AdapterCallback {

    void callback();
}
