/*
 * Single no-argument callback, fired through acceptCallback without data.
 */
package com.jalrito.beedriver.interfaces;

public interface AcceptDeliveredCallback {

    void acceptCallback();
}
