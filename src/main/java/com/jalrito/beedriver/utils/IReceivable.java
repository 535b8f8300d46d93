/*
 * Callback with two onReceive overloads, one for an arbitrary object and one for a Bundle.
 */
package com.jalrito.beedriver.utils;

import android.os.Bundle;

public interface IReceivable {

    void onReceive(Object object);

    void onReceive(Bundle bundle);

}
