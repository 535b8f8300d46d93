package com.jalrito.beedriver.utils;

import android.os.Bundle;

public class DataMessage {

    private IReceivable receiver;
    private Object object;
    private android.os.Bundle Bundle;

    public DataMessage(IReceivable receiver) {
        Bundle = new Bundle();
        this.receiver = receiver;
    }

    public DataMessage(IReceivable receiver, Object object) {
        this.receiver = receiver;
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public Bundle getExtra() {
        return Bundle;
    }

    public IReceivable getReceiver() {
        return receiver;
    }
}
