/*
 * Declares an empty public class with no fields or methods.
 */
package com.jalrito.beedriver.socket;

public class AcKnowledgeFunctions {
}
