/*
 * Draws a filled circle in R.color.blue that expands from the view's centre to half its shorter
 * side while its alpha falls from MAX_ALPHA to zero. start() builds an infinite linear
 * ValueAnimator whose updates store a progress from 0 to 1 and invalidate the view, and onDraw
 * turns that progress into radius and alpha. stop() cancels and drops the animator, resets
 * progress and redraws, and onDraw paints nothing while no animator is running.
 */
package com.belbetec.belbetec.ui.modules.common.customview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.belbetec.belbetec.R;

/**
 * A circle that grows from the centre to the view's edge while fading out, over and over, between
 * start() and stop().
 */
public class CirclePulseView extends View {

    private static final long PULSE_DURATION_MS = 1500;
    /**
     * Alpha at progress 0, on the 0 to 255 paint scale.
     */
    private static final int MAX_ALPHA = 160;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float progress = 0f;

    public CirclePulseView(Context context) {
        super(context);
        init();
    }

    public CirclePulseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CirclePulseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.blue));
    }

    /**
     * Starts pulsing; does nothing if it already is.
     */
    public void start() {
        if (animator != null && animator.isRunning()) {
            return;
        }
        // A new animator is built on each start because stop discards the old one.
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(PULSE_DURATION_MS);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /**
     * Stops pulsing and clears the circle.
     */
    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Cancelling has already made isRunning false, so the redraw that follows finds no pulse
        // and clears the circle.
        progress = 0f;
        invalidate();
    }

    private boolean isPulsing() {
        return animator != null && animator.isRunning();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is painted before start or after stop, since only a running animator counts as
        // pulsing.
        if (!isPulsing()) {
            return;
        }
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        // Alpha and radius move together: at progress 0.25 alpha is (int)(160 * 0.75) = 120, and
        // for a 200 x 300 view maxRadius is 100, so the radius is 25.
        paint.setAlpha((int) (MAX_ALPHA * (1f - progress)));
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * progress, paint);
    }
}
