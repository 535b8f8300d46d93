/*
 * Keeps string keys in one place, so the code that stores a value and the code that reads it use
 * the same spelling.
 */
package com.jalrito.beedriver.utils;

public class Constant {
    public static final String BILL_ORDER_KEY = "bill_order_key";
    public final static String BILL_ORDER_ID_KEY = "order_id_key";
    public static final String IS_DRAWER = "is_drawer";
    public static final String drawerType = "drawer_type";
    public static final String CASH_COLLECTED = "cash_collected";
}
