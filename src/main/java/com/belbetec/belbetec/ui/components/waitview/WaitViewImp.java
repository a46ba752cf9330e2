/*
 * Keeps one overlay frame with a centred spinner and moves it into the container passed to show(),
 * where it fills the container and sits above its other children; hide() takes it out of that
 * container.
 */
package com.belbetec.belbetec.ui.components.waitview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A spinner centred in the container. Touches still reach the views below it.
 */
public class WaitViewImp implements WaitView {

    /**
     * Protected so subclasses can restyle it; ModalWaitViewImp dims it and makes it swallow
     * touches.
     */
    protected final FrameLayout overlay;

    public WaitViewImp(Context context) {
        overlay = new FrameLayout(context);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        overlay.addView(progressBar, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void show(ViewGroup container) {
        if (container == null) {
            return;
        }
        if (overlay.getParent() != container) {
            // A view can have only one parent, so the overlay leaves any previous container first.
            detach();
            container.addView(overlay, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        overlay.setVisibility(View.VISIBLE);
        overlay.bringToFront();
    }

    @Override
    public void hide(ViewGroup container) {
        // Does nothing when the overlay is not shown or sits in another container.
        if (container != null && overlay.getParent() == container) {
            container.removeView(overlay);
        }
    }

    private void detach() {
        if (overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }
}
