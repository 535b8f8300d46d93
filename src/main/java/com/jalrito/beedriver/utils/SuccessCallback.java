/*
 * Generic single-method callback that receives a result of type T.
 */
package com.jalrito.beedriver.utils;

public interface SuccessCallback <T> {
    void OnSuccess(T t);
}
