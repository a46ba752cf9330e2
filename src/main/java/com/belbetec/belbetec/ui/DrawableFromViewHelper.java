/*
 * Measures a detached view at its wrap-content size, lays it out at the origin, and draws it onto
 * a new ARGB_8888 bitmap that the caller owns.
 */
package com.belbetec.belbetec.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

/**
 * Renders a view that is not on screen (e.g. a map marker layout) into a bitmap of its natural
 * size.
 */
public class DrawableFromViewHelper {

    @Inject
    public DrawableFromViewHelper() {
    }

    public Bitmap createDrawableFromView(View view) {
        // A view inflated without a parent may have no layout params; WRAP_CONTENT matches the
        // unconstrained measure below.
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        // Bitmap.createBitmap rejects a width or height of 0, so an empty view yields a 1×1
        // bitmap.
        int width = Math.max(view.getMeasuredWidth(), 1);
        int height = Math.max(view.getMeasuredHeight(), 1);
        view.layout(0, 0, width, height);

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
}
