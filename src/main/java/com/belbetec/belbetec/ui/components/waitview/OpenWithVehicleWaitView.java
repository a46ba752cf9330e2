/*
 * Builds, once, a full-size dark overlay that holds a spinner with two centred white texts below
 * it, and moves it into whichever container show() is given. Each show() call replaces both texts,
 * and hide() removes the overlay only from the container it names. The overlay is a single view,
 * so it sits in at most one container at a time.
 */
package com.belbetec.belbetec.ui.components.waitview;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Modal wait shown while a door opens for a vehicle: the number plate and the door name under a
 * spinner.
 */
public class OpenWithVehicleWaitView {

    private static final int DIM_COLOR = Color.argb(0xCC, 0, 0, 0);

    private final FrameLayout overlay;
    private final TextView txtNumberPlate;
    private final TextView txtDoor;

    public OpenWithVehicleWaitView(Context context) {
        overlay = new FrameLayout(context);
        overlay.setBackgroundColor(DIM_COLOR);
        overlay.setClickable(true);
        // Consumes every touch so that nothing beneath the overlay reacts while it is shown.
        overlay.setOnTouchListener((view, event) -> true);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);

        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        content.addView(progressBar);

        // The number plate is shown at 22sp, larger than the 16sp door name.
        txtNumberPlate = createText(context, 22);
        content.addView(txtNumberPlate);
        txtDoor = createText(context, 16);
        content.addView(txtDoor);

        overlay.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void show(ViewGroup container, String vehicleNumberPlate, String doorName) {
        if (container == null) {
            return;
        }
        txtNumberPlate.setText(vehicleNumberPlate);
        txtDoor.setText(doorName);
        // Re-adding to the same container is skipped; coming from another container, the overlay
        // is removed there first, because a view can have only one parent.
        if (overlay.getParent() != container) {
            if (overlay.getParent() instanceof ViewGroup) {
                ((ViewGroup) overlay.getParent()).removeView(overlay);
            }
            container.addView(overlay, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Raises the overlay above children added to the container after it.
        overlay.bringToFront();
    }

    public void hide(ViewGroup container) {
        // Does nothing when the overlay is not in this container, so a call naming another
        // container leaves it where it is.
        if (container != null && overlay.getParent() == container) {
            container.removeView(overlay);
        }
    }

    private static TextView createText(Context context, int sizeSp) {
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        textView.setGravity(Gravity.CENTER);
        return textView;
    }
}
