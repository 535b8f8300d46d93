/*
 * Adds a submitForum trigger to the loading and StateData contract.
 */
package com.jalrito.beedriver.interfaces;

public interface SubmitApi extends BaseCallData {

    void submitForum();
}
