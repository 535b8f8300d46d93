/*
 * Pairs a receiver with either an arbitrary object or a fresh extras Bundle, depending on which
 * constructor builds the message.
 */
package com.jalrito.beedriver.utils;

import android.os.Bundle;

public class DataMessage {

    private IReceivable receiver;
    private Object object;
    private Bundle extra;

    public DataMessage(IReceivable receiver) {
        extra = new Bundle();
        this.receiver = receiver;
    }

    /**
     * Leaves extra null, so getExtra returns null for messages made here.
     */
    public DataMessage(IReceivable receiver, Object object) {
        this.receiver = receiver;
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public Bundle getExtra() {
        return extra;
    }

    public IReceivable getReceiver() {
        return receiver;
    }
}
