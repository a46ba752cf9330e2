// Stand-in for the image picker library (com.github.dhaval2404.imagepicker), a device service
// that no registry serves here. Only what the app calls: it starts the system camera or gallery
// picker for a result; compression, size and crop limits are accepted but not applied.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * Builds and starts an image pick. The picked image comes back to the activity's
 * onActivityResult with REQUEST_CODE, its Uri in the result Intent's data.
 */
public class ImagePicker {

    public static final int REQUEST_CODE = 2404;

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {
        }

        public Builder with(Activity activity) {
            return new Builder(activity);
        }
    }

    public static final class Builder {

        private final Activity activity;
        private boolean cameraOnly;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder compress(int maxSizeInKb) {
            return this;
        }

        public Builder maxResultSize(int width, int height) {
            return this;
        }

        public Builder cameraOnly() {
            this.cameraOnly = true;
            return this;
        }

        public Builder galleryOnly() {
            this.cameraOnly = false;
            return this;
        }

        public Builder crop(float x, float y) {
            return this;
        }

        public void start() {
            Intent intent = cameraOnly
                    ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    : new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
