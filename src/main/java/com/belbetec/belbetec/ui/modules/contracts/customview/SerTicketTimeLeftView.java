/*
 * A countdown panel driven by startCountDown. That method stops any running count, then either
 * shows zero and a full bar at once, or starts a new count whose once-a-second ticks recompute the
 * bar. Both the end callback and the already-expired path fill the bar and call notifyTimeFinish,
 * which reaches the listener only if one is set.
 */
package com.belbetec.belbetec.ui.modules.contracts.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbetec.belbetec.R;

import java.util.Date;

import cn.iwgang.countdownview.CountdownView;

/**
 * Time left until a ticket ends, as a running hours/minutes/seconds countdown and a bar that fills
 * as the time from start to end goes by. The listener is told when the time runs out, or at once
 * if it already has.
 */
public class SerTicketTimeLeftView extends LinearLayout {

    private static final long INTERVAL_MS = 1000;
    /**
     * The bar works in thousandths of the total time, finer than the percentage a maximum of 100
     * would give.
     */
    private static final int PROGRESS_MAX = 1000;

    public interface Listener {
        void onTicketTimeFinish();
    }

    @BindView(R.id.customview_ser_ticket_time_left_countdownView)
    CountdownView countdownView;
    @BindView(R.id.customview_ser_ticket_time_left_progressBar)
    ProgressBar progressBar;

    private Listener listener;

    public SerTicketTimeLeftView(Context context) {
        super(context);
        initView(context);
    }

    public SerTicketTimeLeftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SerTicketTimeLeftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        inflate(context, R.layout.customview_ser_ticket_time_left, this);
        ButterKnife.bind(this);
        countdownView.customTimeShow(false, true, true, true, false);
        progressBar.setMax(PROGRESS_MAX);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Restarts the countdown for a ticket running from start to end.
     */
    public void startCountDown(final Date start, final Date end) {
        // Stops a previous run before its listeners are replaced and a new count starts.
        countdownView.stop();
        long remaining = end.getTime() - System.currentTimeMillis();
        if (remaining <= 0) {
            countdownView.allShowZero();
            progressBar.setProgress(PROGRESS_MAX);
            // This path calls the listener synchronously, so setListener must come before
            // startCountDown or the finish is lost.
            notifyTimeFinish();
            return;
        }
        // Held at 1 ms or more, so updateProgress never divides by zero when end equals or
        // precedes start.
        final long total = Math.max(end.getTime() - start.getTime(), 1);
        updateProgress(remaining, total);
        countdownView.setOnCountdownIntervalListener(INTERVAL_MS, (view, remainTime) -> updateProgress(remainTime, total));
        countdownView.setOnCountdownEndListener(view -> {
            progressBar.setProgress(PROGRESS_MAX);
            notifyTimeFinish();
        });
        countdownView.start(remaining);
    }

    private void updateProgress(long remaining, long total) {
        // Elapsed time is clamped to 0..total. For example, total 3,600,000 and remaining
        // 2,700,000 give elapsed 900,000 and progress 900,000*1000/3,600,000 = 250. A remaining
        // time above total, as before the start, gives 0.
        long elapsed = Math.min(Math.max(total - remaining, 0), total);
        progressBar.setProgress((int) (elapsed * PROGRESS_MAX / total));
    }

    private void notifyTimeFinish() {
        if (listener != null) {
            listener.onTicketTimeFinish();
        }
    }
}
