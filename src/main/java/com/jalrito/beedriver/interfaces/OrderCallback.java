/*
 * Callback that hands a single BillsOrder to its listener.
 */
package com.jalrito.beedriver.interfaces;

import com.jalrito.beedriver.data.network.modelResponse.BillsOrder;

public interface OrderCallback {

    void callback(BillsOrder order);
}
