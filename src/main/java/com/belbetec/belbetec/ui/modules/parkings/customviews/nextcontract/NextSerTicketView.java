/*
 * Fills a ticket cell from a NextSerTicketViewModel with the zone-name-with-number-plate text, the
 * background and a live countdown driven by getTimeLeftInMillis. The countdown setup matches
 * NextRotationView: units are chosen before the counter starts and chosen again on each tick. The
 * counter stops once the reported time is zero or below.
 */
package com.belbetec.belbetec.ui.modules.parkings.customviews.nextcontract;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.DynamicConfig;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.NextSerTicketViewModel;
import com.belbetec.belbetec.ui.components.customviews.livetime.LiveTimeView;

import java.util.concurrent.TimeUnit;

public class NextSerTicketView extends LinearLayout {

    /**
     * Both are one day (86,400,000 ms), so the display shows either days without seconds or
     * seconds without days, never both.
     */
    private static final long MIN_TIME_TO_SHOW_DAYS = TimeUnit.DAYS.toMillis(1);
    private static final long MAX_TIME_TO_SHOW_SECONDS = TimeUnit.DAYS.toMillis(1);

    @BindView(R.id.view_next_ser_ticket_txtZoneNameNumberPlate) TextView txtZoneName;
    @BindView(R.id.view_next_ser_ticket_liveTimeView) LiveTimeView liveTimeView;
    @BindView(R.id.next_contract_view_bg) View viewBg;

    public NextSerTicketView(Context context) {
        super(context);
        init(context);
    }

    public NextSerTicketView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NextSerTicketView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public NextSerTicketView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_next_ser_ticket, this);
        ButterKnife.bind(this);
    }

    public void fillData(NextSerTicketViewModel viewModel) {
        txtZoneName.setText(viewModel.getZoneNameWithNumberPlate());
        startLiveTimeView(viewModel);
        fillBg(viewModel);
    }

    private void fillBg(NextSerTicketViewModel viewModel) {
        viewBg.setBackground(getResources().getDrawable(viewModel.getBgBackground()));
    }

    /**
     * stop runs before the new listener is attached, because NextContractView may reuse this
     * instance for a new model. The counter lambda calls getTimeLeftInMillis on every read rather
     * than capturing one value.
     */
    private void startLiveTimeView(NextSerTicketViewModel viewModel) {
        liveTimeView.dynamicShow(getTimeLabelsConfig(viewModel));
        liveTimeView.stop();
        liveTimeView.setTimeUpdateListener(millis -> {
            // Rebuilt from the model rather than from millis, so crossing the one-day mark swaps
            // the days display for the seconds display.
            liveTimeView.dynamicShow(getTimeLabelsConfig(viewModel));
            if(millis <= 0) {
                liveTimeView.stop();
            }
        });
        liveTimeView.startLiveTimeCounter(() -> viewModel.getTimeLeftInMillis());
    }

    private DynamicConfig getTimeLabelsConfig(NextSerTicketViewModel viewModel) {
        return new DynamicConfig.Builder()
                .setShowDay(showDaysInLiveTime(viewModel))
                .setShowHour(true)
                .setShowMinute(true)
                .setShowSecond(showSecondsInLiveTime(viewModel))
                .build();
    }

    /**
     * Example: 172,800,000 ms (2 days) gives true; exactly 86,400,000 ms or less gives false.
     */
    private boolean showDaysInLiveTime(NextSerTicketViewModel viewModel) {
        long startTime = viewModel.getTimeLeftInMillis();
        return startTime > MIN_TIME_TO_SHOW_DAYS;
    }

    /**
     * Example: 0 ms or 86,400,000 ms gives true, so seconds show; 172,800,000 ms gives false.
     */
    private boolean showSecondsInLiveTime(NextSerTicketViewModel viewModel) {
        long startTime = viewModel.getTimeLeftInMillis();
        return startTime <= MAX_TIME_TO_SHOW_SECONDS;
    }
}
