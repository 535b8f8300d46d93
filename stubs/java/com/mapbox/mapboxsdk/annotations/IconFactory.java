// Stand-in for the Mapbox Maps SDK's IconFactory: draws a drawable resource into an Icon bitmap; not the real library.
package com.mapbox.mapboxsdk.annotations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

public final class IconFactory {

    private static IconFactory instance;

    private final Context context;

    private IconFactory(Context context) {
        this.context = context;
    }

    @NonNull
    public static synchronized IconFactory getInstance(@NonNull Context context) {
        if (instance == null) {
            // Icon ids here come from the resource, so one drawable always gets the same id; the
            // SDK numbers each icon it makes.
            instance = new IconFactory(context.getApplicationContext());
        }
        return instance;
    }

    @NonNull
    public Icon fromResource(@DrawableRes int resourceId) {
        Drawable drawable = context.getDrawable(resourceId);
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return new Icon("icon_" + resourceId, bitmap);
    }
}
