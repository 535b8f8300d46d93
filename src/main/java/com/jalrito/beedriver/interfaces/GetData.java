/*
 * Adds a fetchData trigger to the loading and StateData contract.
 */
package com.jalrito.beedriver.interfaces;

public interface GetData extends BaseCallData {

    void fetchData();
}
