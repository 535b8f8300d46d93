/*
 * Wraps a dialog that shows the progress_bar layout on a transparent window and can only be closed
 * from code.
 */
package com.jalrito.beedriver.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.jalrito.beedriver.R;

public class Progressbar {
    private Dialog mDialog;

    /**
     * Neither back press nor an outside touch dismisses the dialog, so each show must be paired
     * with hide.
     */
    private Progressbar(Activity activity) {
        mDialog = new Dialog(activity);
        mDialog.setContentView(R.layout.progress_bar);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        if(mDialog.getWindow()!=null) {
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        }
    }
    /**
     * Returns a new instance per call, and hide dismisses only the dialog of the instance it is
     * called on.
     */
    public static Progressbar getInstance(Activity activity) {
        return new Progressbar(activity);
    }

    public void show() {
        mDialog.show();
    }

    public void hide() {
        mDialog.dismiss();
    }
}
