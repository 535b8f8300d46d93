/*
 * Enumerates three request outcomes, the same as StateData's statuses minus NOT_AUTH.
 */
package com.jalrito.beedriver.data.network.utils;

public enum Status {
    SUCCESS, ERROR, LOADING
}
