/*
 * Keeps a selected index into a list of minute steps and draws it as an arc and thumb that run
 * clockwise from the top of a circle. Dragging the dial, holding the increment and decrement
 * buttons, setProgress and setMaxProgress all end in selectStep. selectStep stores the index,
 * redraws the view and calls the change listener. Button auto-repeat runs on a main-thread handler
 * and is cancelled on release and on detach. With no steps every move returns early, and with
 * fewer than two steps the dial ignores touches.
 */
package com.belbetec.belbetec.ui.modules.park.customviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.belbetec.belbetec.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Circular dial for choosing a parking duration among fixed steps (in minutes). The arc runs
 * clockwise from the top, from the first step to the last; dragging the thumb, the increment and
 * decrement buttons, setProgress and setMaxProgress all move between steps. Every change is
 * reported with the step's minutes, whether it is the last step (the limit) and whether the user
 * dragged the dial.
 */
public class TimeSelectorView extends View {

    /**
     * fromThreshold is true when the reported step is the last one. fromUser is true only for
     * drags on the dial, never for buttons or setProgress.
     */
    public interface OnTimeSelectorChangeListener {
        void onProgressChanged(TimeSelectorView view, int newProgressMinutes, boolean fromThreshold, boolean fromUser);
    }

    /**
     * Called once per press on touch-down, before the dial moves, even when the dial is already at
     * its end. It is not called again on auto-repeat.
     */
    public interface OnAdjustTimeButtonsClickListener {
        void moreClicked();

        void lessClicked();
    }

    private static final float FULL_CIRCLE = 360f;
    /**
     * Canvas angles start at the right and grow clockwise, so -90 degrees is the top of the
     * circle.
     */
    private static final float START_ANGLE = -90f;
    /**
     * Holding a button moves once on press, again after 400 ms, then every 100 ms. One second of
     * holding therefore gives 1 + 1 + 6 = 8 moves.
     */
    private static final long AUTO_REPEAT_FIRST_DELAY_MS = 400;
    private static final long AUTO_REPEAT_DELAY_MS = 100;

    private final List<Integer> steps = new ArrayList<>();
    private int stepIndex = 0;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private float strokeWidth;
    private float thumbRadius;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The pending repeat, or null when there is none. It is kept so that stopAutoRepeat can remove
     * it from the handler.
     */
    private Runnable autoRepeat;

    private OnTimeSelectorChangeListener onTimeSelectorChangeListener;
    private OnAdjustTimeButtonsClickListener onAdjustTimeButtonsClickListener;

    public TimeSelectorView(Context context) {
        super(context);
        init();
    }

    public TimeSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TimeSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Converts dp to pixels. On a density-2 screen the stroke is 24 px and the thumb radius is
        // 28 px.
        float density = getResources().getDisplayMetrics().density;
        strokeWidth = 12 * density;
        thumbRadius = 14 * density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(ContextCompat.getColor(getContext(), R.color.grey20));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setStyle(Paint.Style.FILL);
    }

    public void setOnTimeSelectorChangeListener(OnTimeSelectorChangeListener onTimeSelectorChangeListener) {
        this.onTimeSelectorChangeListener = onTimeSelectorChangeListener;
    }

    public void setOnAdjustTimeButtonsClickListener(OnAdjustTimeButtonsClickListener onAdjustTimeButtonsClickListener) {
        this.onAdjustTimeButtonsClickListener = onAdjustTimeButtonsClickListener;
    }

    /**
     * The selectable durations in minutes, in ascending order. The selection goes back to the
     * first step without being reported.
     */
    public void setSteps(List<Integer> stepsMinutes) {
        // The elements are copied into this list, so later changes to the caller's list do not
        // reach the dial.
        steps.clear();
        steps.addAll(stepsMinutes);
        // Reset because the old index may lie past the end of the new list. No listener call is
        // made here.
        stepIndex = 0;
        invalidate();
    }

    /**
     * Selects the step closest to the minutes given and reports it, even when it was already
     * selected.
     */
    public void setProgress(int minutes) {
        if (steps.isEmpty()) {
            return;
        }
        // Strict less-than keeps the lower step on a tie, so with steps 30 and 60, 45 minutes
        // selects 30. A value above every step selects the last one.
        int closest = 0;
        for (int i = 1; i < steps.size(); i++) {
            if (Math.abs(steps.get(i) - minutes) < Math.abs(steps.get(closest) - minutes)) {
                closest = i;
            }
        }
        selectStep(closest, false, true);
    }

    /**
     * Selects the last step and reports it.
     */
    public void setMaxProgress() {
        if (steps.isEmpty()) {
            return;
        }
        selectStep(steps.size() - 1, false, true);
    }

    /**
     * Pressing the button moves one step up and keeps moving while it is held.
     */
    public void setAutoIncrementButton(View button) {
        setAutoRepeatButton(button, 1);
    }

    /**
     * Pressing the button moves one step down and keeps moving while it is held.
     */
    public void setAutoDecrementButton(View button) {
        setAutoRepeatButton(button, -1);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setAutoRepeatButton(View button, final int direction) {
        if (button == null) {
            return;
        }
        // This listener consumes every event, so touches never reach the button's own click
        // handling. That is why its pressed look is set here by hand.
        button.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    v.setPressed(true);
                    // The button listener hears the press first, then the dial moves once straight
                    // away. Repeating starts only after the first delay.
                    notifyAdjustButtonClicked(direction);
                    moveBy(direction);
                    startAutoRepeat(direction);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    v.setPressed(false);
                    // Release or cancel ends the repeat. A held button that reaches the first or
                    // last step also stops on its own, because moveBy returns false there.
                    stopAutoRepeat();
                    return true;
                default:
                    return true;
            }
        });
    }

    private void notifyAdjustButtonClicked(int direction) {
        if (onAdjustTimeButtonsClickListener == null) {
            return;
        }
        if (direction > 0) {
            onAdjustTimeButtonsClickListener.moreClicked();
        } else {
            onAdjustTimeButtonsClickListener.lessClicked();
        }
    }

    private void startAutoRepeat(final int direction) {
        // Removing any earlier repeat first keeps at most one runnable pending, even if a second
        // touch-down arrives before an up.
        stopAutoRepeat();
        autoRepeat = new Runnable() {
            @Override
            public void run() {
                // The runnable posts itself again only after a successful move, so holding at a
                // limit leaves nothing queued.
                if (moveBy(direction)) {
                    handler.postDelayed(this, AUTO_REPEAT_DELAY_MS);
                }
            }
        };
        handler.postDelayed(autoRepeat, AUTO_REPEAT_FIRST_DELAY_MS);
    }

    private void stopAutoRepeat() {
        if (autoRepeat != null) {
            handler.removeCallbacks(autoRepeat);
            autoRepeat = null;
        }
    }

    /**
     * Returns false when already at the first or last step.
     */
    private boolean moveBy(int direction) {
        // With 5 steps at index 4, direction 1 gives 5, which is out of range. Nothing is selected
        // and no listener is called.
        int newIndex = stepIndex + direction;
        if (steps.isEmpty() || newIndex < 0 || newIndex >= steps.size()) {
            return false;
        }
        selectStep(newIndex, false, true);
        return true;
    }

    private void selectStep(int index, boolean fromUser, boolean notifyIfUnchanged) {
        // The index is stored and the view redrawn even when nothing changed. Only the listener
        // call depends on changed or notifyIfUnchanged.
        boolean changed = index != stepIndex;
        stepIndex = index;
        invalidate();
        if ((changed || notifyIfUnchanged) && onTimeSelectorChangeListener != null) {
            onTimeSelectorChangeListener.onProgressChanged(this, steps.get(index), isAtThreshold(), fromUser);
        }
    }

    private boolean isAtThreshold() {
        return !steps.isEmpty() && stepIndex == steps.size() - 1;
    }

    /**
     * The last step sweeps the whole circle. With 5 steps, index 2 sweeps 360 * 2 / 4 = 180
     * degrees.
     */
    private float getSweepAngle() {
        if (steps.size() < 2) {
            return 0f;
        }
        return FULL_CIRCLE * stepIndex / (steps.size() - 1);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With fewer than two steps there is nothing to drag between. Returning false lets the
        // touch pass on to other views.
        if (steps.size() < 2) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the gesture while the thumb is
                    // dragged. The parent is released again on up or cancel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Because notifyIfUnchanged is false, move events that stay on the same step are
                // not reported. The listener hears only when the step under the finger changes.
                selectStep(getStepIndexAt(event.getX(), event.getY()), true, false);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * The step under a touch point. Crossing the top of the dial does not wrap around: from the
     * last quarter of the dial it stays at the last step, from the first quarter at the first.
     */
    private int getStepIndexAt(float x, float y) {
        // Screen y grows downward, so atan2 gives an angle that is 0 at the right and grows
        // clockwise. Subtracting START_ANGLE makes the top 0: a touch straight above the centre
        // gives -90 - (-90) = 0, and one straight to the left gives 180 + 90 = 270.
        double angle = Math.toDegrees(Math.atan2(y - getHeight() / 2f, x - getWidth() / 2f)) - START_ANGLE;
        // Touches in the upper-left quarter come out between -90 and 0. Adding 360 puts them in
        // the range 270 to 360.
        if (angle < 0) {
            angle += FULL_CIRCLE;
        }
        int last = steps.size() - 1;
        // Rounds to the nearest step. With 5 steps (last is 4), a touch at 100 degrees gives 100 /
        // 360 * 4 = 1.11, which is step 1, and a touch at 350 degrees gives 3.89, which is step 4.
        int index = (int) Math.round(angle / FULL_CIRCLE * last);
        float current = getSweepAngle();
        // Example: with 5 steps at index 3 (sweep 270), a touch at 30 degrees would round to step
        // 0 but returns 4.
        if (current >= FULL_CIRCLE * 3 / 4 && angle < FULL_CIRCLE / 4) {
            return last;
        }
        // Example: with 5 steps at index 1 (sweep 90), a touch at 300 degrees would round to step
        // 3 but returns 0.
        if (current <= FULL_CIRCLE / 4 && angle > FULL_CIRCLE * 3 / 4) {
            return 0;
        }
        return Math.min(Math.max(index, 0), last);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insets the circle by half the wider of the stroke and the thumb, so both stay inside the
        // view. A 300 px square on a density-2 screen gives a radius of 150 - 56 / 2 = 122 px.
        float radius = Math.min(getWidth(), getHeight()) / 2f - Math.max(strokeWidth, thumbRadius * 2) / 2f;
        // A view too small for the stroke and thumb draws nothing.
        if (radius <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // The arc and thumb turn yellow at the last step and are blue otherwise. The color is
        // looked up again on every draw.
        int color = ContextCompat.getColor(getContext(), isAtThreshold() ? R.color.yellow : R.color.blue);
        progressPaint.setColor(color);
        thumbPaint.setColor(color);

        // The grey track is drawn first, so the progress arc and thumb paint over it.
        canvas.drawCircle(cx, cy, radius, trackPaint);
        float sweep = getSweepAngle();
        canvas.drawArc(arcBounds, START_ANGLE, sweep, false, progressPaint);
        // The thumb sits at the end of the arc. At a sweep of 180 the angle is 90 degrees, which
        // is the bottom of the circle.
        double thumbAngle = Math.toRadians(START_ANGLE + sweep);
        canvas.drawCircle(cx + (float) (radius * Math.cos(thumbAngle)), cy + (float) (radius * Math.sin(thumbAngle)), thumbRadius, thumbPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels any pending repeat, so the handler does not keep moving a detached view.
        stopAutoRepeat();
        super.onDetachedFromWindow();
    }
}
