/*
 * Callback passing one boolean checked state to its listener.
 */
package com.jalrito.beedriver.interfaces;

public interface CheckBoxCallback {

    void callback(boolean isCheck);
}
