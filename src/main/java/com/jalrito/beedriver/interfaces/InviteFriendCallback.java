/*
 * Callback that passes one String key to its listener.
 */
package com.jalrito.beedriver.interfaces;

public interface InviteFriendCallback {

    void callback(String key);
}
