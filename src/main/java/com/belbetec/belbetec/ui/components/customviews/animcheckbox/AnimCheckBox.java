/*
 * Keeps a checked flag and a progress value from 0 to 1. setChecked changes the flag at once and
 * moves progress either immediately or through a ValueAnimator that invalidates on each frame.
 * onDraw paints a ring plus the first progress share of a tick's length.
 */
package com.belbetec.belbetec.ui.components.customviews.animcheckbox;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;

/**
 * A round check box whose tick can be drawn with an animation. A tap toggles it (with animation)
 * unless it is made not clickable.
 */
public class AnimCheckBox extends View {

    private static final long ANIMATION_MILLIS = 400;
    private static final int CHECKED_COLOR = Color.rgb(0x2E, 0x7D, 0x32);
    private static final int UNCHECKED_COLOR = Color.LTGRAY;

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tickPath = new Path();
    /**
     * Both paths are reused across draws: tickPath holds the full tick and drawnTick holds its
     * visible part.
     */
    private final Path drawnTick = new Path();

    private boolean checked = false;
    /**
     * 0 = nothing of the tick drawn, 1 = the whole tick.
     */
    private float progress = 0f;
    private ValueAnimator animator;

    public AnimCheckBox(Context context) {
        super(context);
        init();
    }

    public AnimCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AnimCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        circlePaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeCap(Paint.Cap.ROUND);
        tickPaint.setStrokeJoin(Paint.Join.ROUND);
        tickPaint.setColor(CHECKED_COLOR);
        setOnClickListener(v -> setChecked(!checked, true));
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked, boolean animate) {
        this.checked = checked;
        if (animator != null) {
            // Cancelling first and starting from the current progress lets a tap during an
            // animation reverse it smoothly instead of jumping to 0 or 1.
            animator.cancel();
            animator = null;
        }
        float target = checked ? 1f : 0f;
        if (animate) {
            animator = ValueAnimator.ofFloat(progress, target);
            animator.setDuration(ANIMATION_MILLIS);
            animator.addUpdateListener(animation -> {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            progress = target;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // Nothing is drawn when padding leaves no room.
        if (size <= 0) {
            return;
        }
        float stroke = size / 12f;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Example with 48 pixels of content: the stroke is 4 and the radius 20, so the ring's
        // outer edge at 22 stays inside the box.
        float radius = size / 2f - stroke;

        circlePaint.setStrokeWidth(stroke);
        // The ring keeps the checked color while any of the tick shows, so during an uncheck
        // animation it turns grey only at progress 0.
        circlePaint.setColor(progress > 0f ? CHECKED_COLOR : UNCHECKED_COLOR);
        canvas.drawCircle(cx, cy, radius, circlePaint);

        if (progress <= 0f) {
            return;
        }
        tickPath.reset();
        tickPath.moveTo(cx - radius * 0.45f, cy);
        tickPath.lineTo(cx - radius * 0.1f, cy + radius * 0.35f);
        tickPath.lineTo(cx + radius * 0.5f, cy - radius * 0.3f);
        PathMeasure measure = new PathMeasure(tickPath, false);
        float length = 0f;
        // Sums the lengths of all contours; the tick has one contour, so the loop runs once. With
        // radius 20 its strokes measure about 9.9 and 17.7 pixels, about 27.6 in all.
        do {
            length += measure.getLength();
        } while (measure.nextContour());
        drawnTick.reset();
        // setPath rewinds the measure to the first contour for the second pass.
        measure.setPath(tickPath, false);
        // At progress 0.5 with that 27.6-pixel tick, 13.8 pixels are drawn: the whole first stroke
        // and about 3.9 pixels of the second.
        float remaining = length * progress;
        do {
            float segment = Math.min(remaining, measure.getLength());
            measure.getSegment(0, segment, drawnTick, true);
            remaining -= segment;
        } while (remaining > 0 && measure.nextContour());
        tickPaint.setStrokeWidth(stroke);
        canvas.drawPath(drawnTick, tickPaint);
    }
}
