/*
 * Declares an empty class with no fields or methods.
 */
package com.jalrito.beedriver.data.network.utils;

public class NetworkBound {
}
