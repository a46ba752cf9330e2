package com.belbetec.belbetec.ui.components.customviews.livetime;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import cn.iwgang.countdownview.CountdownView;

/**
 * A days/hours/minutes/seconds display that follows a time kept elsewhere: once started it asks
 * its TimeProvider for the time every second and shows it, until stop() is called or the view
 * leaves the window.
 */
public class LiveTimeView extends CountdownView {

    private static final long TICK_MILLIS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TimeProvider timeProvider;
    private TimeUpdateListener timeUpdateListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (timeProvider == null) {
                return;
            }
            long time = timeProvider.getTime();
            updateShow(Math.max(time, 0));
            // The listener may stop the counter; it is rescheduled only if still running.
            if (timeUpdateListener != null) {
                timeUpdateListener.onTimeUpdate(time);
            }
            if (timeProvider != null) {
                handler.postDelayed(this, TICK_MILLIS);
            }
        }
    };

    public LiveTimeView(Context context) {
        super(context);
    }

    public LiveTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startLiveTimeCounter(TimeProvider timeProvider) {
        handler.removeCallbacks(tick);
        this.timeProvider = timeProvider;
        tick.run();
    }

    public void setTimeUpdateListener(TimeUpdateListener timeUpdateListener) {
        this.timeUpdateListener = timeUpdateListener;
    }

    @Override
    public void stop() {
        super.stop();
        handler.removeCallbacks(tick);
        timeProvider = null;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(tick);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (timeProvider != null) {
            handler.removeCallbacks(tick);
            handler.post(tick);
        }
    }

    /**
     * Gives the time to show, in milliseconds.
     */
    public interface TimeProvider {
        long getTime();
    }

    /**
     * Told the time shown on every tick, in milliseconds (may be zero or less).
     */
    public interface TimeUpdateListener {
        void onTimeUpdate(long millis);
    }
}
