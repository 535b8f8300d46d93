// Stand-in for the image cropper's CropImageView: shows an image from a uri, with no crop window; not the real
// library.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public class CropImageView extends FrameLayout {

    /**
     * Only two scale types exist here; the real library also has CENTER and CENTER_CROP.
     */
    public enum ScaleType {
        FIT_CENTER,
        CENTER_INSIDE
    }

    private final ImageView imageView;
    private Uri imageUri;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Loads the image after the current message, on the view's thread.
     */
    public void setImageUriAsync(@Nullable Uri uri) {
        imageUri = uri;
        post(() -> imageView.setImageURI(uri));
    }

    @Nullable
    public Uri getImageUri() {
        return imageUri;
    }
}
