// Stand-in for the image cropper's CropImage: picks an image with ACTION_GET_CONTENT and hands back its uri
// uncropped; there is no cropping UI. Not the real library.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public final class CropImage {

    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    /**
     * Never returned in this stub, because the system picker answers only RESULT_OK or
     * RESULT_CANCELED; the real crop activity returns this code on failure.
     */
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    private CropImage() {
    }

    @NonNull
    public static ActivityBuilder activity() {
        return new ActivityBuilder();
    }

    /**
     * The picked image from the picker's result data; null when there is no data (cancelled).
     */
    @Nullable
    public static ActivityResult getActivityResult(@Nullable Intent data) {
        if (data == null) {
            return null;
        }
        Uri uri = data.getData();
        return new ActivityResult(uri, uri == null ? new IllegalStateException("No image was picked") : null);
    }

    public static final class ActivityBuilder {

        private CropImageView.ScaleType scaleType = CropImageView.ScaleType.FIT_CENTER;

        private ActivityBuilder() {
        }

        /** Kept with the request; without a cropping UI it changes nothing in the result. */
        @NonNull
        public ActivityBuilder setScaleType(@NonNull CropImageView.ScaleType scaleType) {
            this.scaleType = scaleType;
            return this;
        }

        /**
         * Opens the image picker; the fragment's onActivityResult gets its answer under
         * CROP_IMAGE_ACTIVITY_REQUEST_CODE.
         */
        public void start(@NonNull Context context, @NonNull Fragment fragment) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE);
            fragment.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    public static final class ActivityResult {

        private final Uri uri;
        private final Exception error;

        ActivityResult(@Nullable Uri uri, @Nullable Exception error) {
            this.uri = uri;
            this.error = error;
        }

        @Nullable
        public Uri getUri() {
            return uri;
        }

        @Nullable
        public Exception getError() {
            return error;
        }
    }
}
