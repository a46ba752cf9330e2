/*
 * Builds three image dots in a row and gives each an endless alpha animation. updateAnimation
 * starts and stops the animations as the view is attached, detached or changes visibility.
 * Stopping also sets every dot back to full opacity.
 */
package com.belbetec.belbetec.ui.modules.park.customviews;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Wait indicator of three dots that fade in and out one after another. The dots pulse only while
 * the view is attached and visible.
 */
public class WaitViewDots extends LinearLayout {

    private static final int DOTS = 3;
    /**
     * One fade lasts 600 ms. With reverse repeat, a full fade out and back in takes 1200 ms.
     */
    private static final long PULSE_DURATION_MS = 600;
    private static final float MIN_ALPHA = 0.2f;

    private final List<ImageView> dots = new ArrayList<>();
    private final List<ObjectAnimator> animators = new ArrayList<>();

    public WaitViewDots(Context context) {
        super(context);
        init(context);
    }

    public WaitViewDots(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WaitViewDots(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // 4 dp of space on each side of every dot, converted to pixels.
        int margin = (int) (4 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < DOTS; i++) {
            ImageView dot = new ImageView(context);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, 0, margin, 0);
            addView(dot, params);
            dots.add(dot);

            ObjectAnimator animator = ObjectAnimator.ofFloat(dot, View.ALPHA, 1f, MIN_ALPHA);
            animator.setDuration(PULSE_DURATION_MS);
            // Offsets each dot by a third of a fade, so the dots start 0, 200 and 400 ms apart and
            // pulse as a wave.
            animator.setStartDelay(i * PULSE_DURATION_MS / DOTS);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animators.add(animator);
        }
    }

    /**
     * The dots show no image until this is called.
     */
    public void setDotsDrawable(int drawableResId) {
        for (ImageView dot : dots) {
            dot.setImageResource(drawableResId);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateAnimation();
    }

    private void updateAnimation() {
        if (animators == null || animators.isEmpty()) {
            // Called by the framework before init has built the dots.
            return;
        }
        // isShown also checks every ancestor, so a hidden parent stops the dots as well.
        if (isAttachedToWindow() && isShown()) {
            for (ObjectAnimator animator : animators) {
                // Running animators are skipped so that a repeated visibility report does not
                // restart them from their start delay.
                if (!animator.isStarted()) {
                    animator.start();
                }
            }
        } else {
            stopAnimation();
        }
    }

    private void stopAnimation() {
        for (ObjectAnimator animator : animators) {
            animator.cancel();
        }
        // cancel leaves each dot at whatever alpha it had reached, so alpha is reset to 1 to leave
        // the dots fully drawn.
        for (ImageView dot : dots) {
            dot.setAlpha(1f);
        }
    }
}
