package com.jalrito.beedriver.utils.mapbox;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Never intercepts, so children always get the touch. DOWN and CANCEL are still fed to the
     * scroll view's own handler so its touch state starts and resets with the gesture.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                super.onTouchEvent(ev);
                break;
            case MotionEvent.ACTION_UP:
                return false;
            case MotionEvent.ACTION_CANCEL:
                super.onTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                return false; // don't intercept to ensure child gets touch
            // default do nothing
        }
        // do not intercept touch event, let the child handle it
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // let the scroll view handle the event, then always consume it
        super.onTouchEvent(ev);
        // Returning true keeps this view receiving the rest of the gesture even when ScrollView
        // does not consume it.
        return true;
    }
}
