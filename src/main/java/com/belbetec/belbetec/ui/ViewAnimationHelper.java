/*
 * Static show and hide animations lasting DURATION_MILLIS. expand and collapse set the
 * layout-param height on each frame of a custom Animation, so the view must have layout params.
 * fadeIn and fadeOut first cancel the view's running property animation.
 */
package com.belbetec.belbetec.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Short show/hide animations: expand/collapse change the height, fadeIn/fadeOut the opacity.
 */
public class ViewAnimationHelper {

    private static final long DURATION_MILLIS = 250;

    private ViewAnimationHelper() {
    }

    /**
     * Makes the view visible, growing it from no height to its natural height.
     */
    public static void expand(final View view) {
        // Measuring against the parent's exact width lets wrapping content report its real height.
        // With no laid-out parent, the width is left unconstrained.
        int parentWidth = view.getParent() instanceof View ? ((View) view.getParent()).getWidth() : 0;
        int widthSpec = parentWidth > 0
                ? View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();

        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Example with targetHeight 200: at 0.5 the height is 100. At exactly 1 it becomes
                // WRAP_CONTENT, so the view can resize with its content later instead of staying
                // at 200.
                view.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : Math.max(1, (int) (targetHeight * interpolatedTime));
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(DURATION_MILLIS);
        view.startAnimation(animation);
    }

    /**
     * Shrinks the view to no height and then hides it (GONE).
     */
    public static void collapse(final View view) {
        // Uses the last measured height, so an unmeasured view collapses from 0.
        final int initialHeight = view.getMeasuredHeight();
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                    // Resetting to WRAP_CONTENT lets a later expand or a plain VISIBLE show the
                    // natural height.
                    view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else {
                    // Example with initialHeight 200: at 0.25 the height is 200 - 50 = 150.
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                }
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(DURATION_MILLIS);
        view.startAnimation(animation);
    }

    public static void fadeIn(final View view) {
        // Cancelling means a running fadeOut's end action does not run, so it cannot hide the view
        // after this fade-in. setListener(null) drops any listener left on the shared animator.
        view.animate().cancel();
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(DURATION_MILLIS).setListener(null);
    }

    /**
     * Fades the view out and then hides it (GONE).
     */
    public static void fadeOut(final View view) {
        view.animate().cancel();
        view.animate().alpha(0f).setDuration(DURATION_MILLIS)
                .withEndAction(() -> {
                    view.setVisibility(View.GONE);
                    // Alpha returns to 1 once the view is hidden, so showing it by visibility
                    // alone makes it fully opaque.
                    view.setAlpha(1f);
                });
    }
}
