/*
 * Shows a rotation cell with parking name, icon, detail-button label, background and a live
 * countdown of the model's rotation time. fillData copies the static fields, then
 * startLiveTimeView resets the LiveTimeView, installs a tick listener and starts the counter. The
 * counter is given a lambda that reads the model's rotation time. The displayed units are rebuilt
 * on every tick from that same time, so they switch as the one-day threshold is crossed.
 */
package com.belbetec.belbetec.ui.modules.parkings.customviews.nextcontract;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.iwgang.countdownview.DynamicConfig;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.NextRotationViewModel;
import com.belbetec.belbetec.ui.components.customviews.livetime.LiveTimeView;

import java.util.concurrent.TimeUnit;

public class NextRotationView extends LinearLayout {

    /**
     * Both thresholds are one day (86,400,000 ms), so days and seconds are never shown together.
     * Above a day the display is days, hours and minutes; at or below a day it is hours, minutes
     * and seconds.
     */
    private static final long MIN_TIME_TO_SHOW_DAYS = TimeUnit.DAYS.toMillis(1);
    private static final long MAX_TIME_TO_SHOW_SECONDS = TimeUnit.DAYS.toMillis(1);

    @BindView(R.id.view_next_rotation_txtParkingName) TextView txtParkingName;
    @BindView(R.id.view_next_rotation_liveTimeView) LiveTimeView liveTimeView;
    @BindView(R.id.view_next_rotation_btnNavigateToDetail) TextView btnNavigateToDetail;
    @BindView(R.id.view_next_rotation_imgParkingIcon) ImageView imgParkingIcon;
    @BindView(R.id.next_contract_view_bg) View viewBg;


    public NextRotationView(Context context) {
        super(context);
        init(context);
    }

    public NextRotationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NextRotationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public NextRotationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_next_rotation, this);
        ButterKnife.bind(this);
    }

    public void fillData(NextRotationViewModel viewModel) {
        txtParkingName.setText(viewModel.getParkingName());
        imgParkingIcon.setImageResource(viewModel.getParkingIconResourceId());
        btnNavigateToDetail.setText(viewModel.getNavigateToDetailButtonText());
        startLiveTimeView(viewModel);
        fillBg(viewModel);
    }

    private void fillBg(NextRotationViewModel viewModel) {
        viewBg.setBackground(getResources().getDrawable(viewModel.getBgBackground()));
    }

    /**
     * The first dynamicShow sets the units before any tick arrives. stop is called before the new
     * listener and counter are set, because NextContractView may refill this same instance with a
     * new model.
     */
    private void startLiveTimeView(NextRotationViewModel viewModel) {
        liveTimeView.dynamicShow(getTimeLabelsConfig(viewModel));
        liveTimeView.stop();
        liveTimeView.setTimeUpdateListener(millis -> {
            liveTimeView.dynamicShow(getTimeLabelsConfig(viewModel));
            // Once the reported time reaches zero or goes negative, the counter is stopped.
            if(millis <= 0) {
                liveTimeView.stop();
            }
        });
        // The lambda calls getCurrentRotationTimeInMillis each time it is invoked rather than
        // passing one fixed value.
        liveTimeView.startLiveTimeCounter(() -> viewModel.getCurrentRotationTimeInMillis());
    }

    private DynamicConfig getTimeLabelsConfig(NextRotationViewModel viewModel) {
        return new DynamicConfig.Builder()
                .setShowDay(showDaysInLiveTime(viewModel))
                .setShowHour(true)
                .setShowMinute(true)
                .setShowSecond(showSecondsInLiveTime(viewModel))
                .build();
    }

    /**
     * Strictly greater: exactly 86,400,000 ms gives false, so a one-day rotation shows no days,
     * while 90,000,000 ms (25 h) gives true.
     */
    private boolean showDaysInLiveTime(NextRotationViewModel viewModel) {
        long startTime = viewModel.getCurrentRotationTimeInMillis();
        return startTime > MIN_TIME_TO_SHOW_DAYS;
    }

    /**
     * Inclusive bound: 86,400,000 ms still shows seconds and 86,400,001 ms does not. For example,
     * 3,600,000 ms (1 h) shows hours, minutes and seconds.
     */
    private boolean showSecondsInLiveTime(NextRotationViewModel viewModel) {
        long startTime = viewModel.getCurrentRotationTimeInMillis();
        return startTime <= MAX_TIME_TO_SHOW_SECONDS;
    }
}
