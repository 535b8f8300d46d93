/*
 * Check over any number of strings, including none, returning a boolean.
 */
package com.jalrito.beedriver.interfaces;

public interface Validation {

    boolean isValid(String... code);
}
