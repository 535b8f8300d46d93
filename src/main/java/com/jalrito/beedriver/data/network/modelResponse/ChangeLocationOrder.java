/*
 * Four private fields, mapped by field name, with no accessors or annotations.
 */
package com.jalrito.beedriver.data.network.modelResponse;

public class ChangeLocationOrder {
    private int id;

    private int bill_driver_id;

    private String bill_driver_status;

    private String openTime;
}
