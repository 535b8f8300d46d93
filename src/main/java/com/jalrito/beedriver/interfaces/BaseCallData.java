/*
 * Contract for toggling a loading state and receiving StateData results.
 */
package com.jalrito.beedriver.interfaces;

import com.jalrito.beedriver.data.network.utils.StateData;

public interface BaseCallData {

    void showLoading();

    void hideLoading();

    void handleData(StateData stateData);
}
