/*
 * Lists five kinds of input field as plain enum constants carrying no extra data.
 */
package com.jalrito.beedriver.utils;

public enum InputType {
    Username,
    Email,
    Password,
    ConfirmPassword,
    Phone

}
