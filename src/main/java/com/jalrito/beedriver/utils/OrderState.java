/*
 * Maps the order status codes 1, 2, 3 and 6 to enum constants and back.
 */
package com.jalrito.beedriver.utils;

public enum OrderState {
    RECEIVED(1),
    ACCEPTED(2),
    PICKUP(3),
    CANCELED(6);
    public final int id;

    int toInt() {
        return id;
    }

    OrderState(int id) {
        this.id = id;
    }

    /**
     * Searches values() in order. An unknown code such as 4 or 0 falls back to RECEIVED rather
     * than null, so callers cannot tell an unknown code from 1.
     */
    public static OrderState fromInt(int id) {
        for (OrderState state : OrderState.values()) {
            if (state.toInt() == id) {
                return state;
            }
        }
        return RECEIVED;
    }

    /**
     * For every declared constant this returns the same number as id.
     */
    public int getId() {
        switch (id) {
            case 1:
                return 1; //new
            case 2:
                return 2; //accepted
            case 3:
                return 3; //picked up
            case 6:
                return 6; //canceled
            default:
                return 0;
        }
    }
}
