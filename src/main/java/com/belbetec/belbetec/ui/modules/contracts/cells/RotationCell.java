/*
 * Shows one parking rotation. fillData sets the icon, name and entry date, decides whether the
 * open controls and door selector appear, starts a running time counter, and passes the local
 * contract id and aperture-method data to child views. Four optional listeners, each with its own
 * setter, receive taps on the more button, the open button and the main container, plus door-state
 * changes from the door selector. initView runs after binding, so the door selector field is
 * already set when it is hooked up.
 */
package com.belbetec.belbetec.ui.modules.contracts.cells;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.DynamicConfig;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.ParkingContractDoorState;
import com.belbetec.belbetec.presentation.modules.contracts.viewmodels.RotationCellViewModel;
import com.belbetec.belbetec.ui.components.customviews.doorselector.DoorSelector;
import com.belbetec.belbetec.ui.components.customviews.livetime.LiveTimeView;
import com.belbetec.belbetec.ui.modules.common.WhereIsMyCarForParkingView;

import java.util.concurrent.TimeUnit;

public class RotationCell extends LinearLayout {

    @BindView(R.id.cell_rotation_imgParkingIcon)
    ImageView imgParkingIcon;

    @BindView(R.id.cell_rotation_txtParkingName)
    TextView txtParkingName;

    @BindView(R.id.cell_rotation_txtStartDate)
    TextView txtStartDate;

    @BindView(R.id.cell_rotation_liveTimeView)
    LiveTimeView liveTimeView;

    @BindView(R.id.cell_rotation_openContainer)
    ViewGroup openContainer;

    @BindView(R.id.cell_rotation_doorSelector)
    DoorSelector doorSelector;

    @BindView(R.id.cell_rotation_whereIsMyCarForParkingView)
    WhereIsMyCarForParkingView whereIsMyCarForParkingView;

    @BindView(R.id.cell_rotation_apertureMethodForContractCellView)
    ApertureMethodForContractCellView apertureMethodForContractCellView;

    private OnOpenButtonClickListener openButtonClickListener;

    public void setOpenButtonClickListener(OnOpenButtonClickListener openButtonClickListener) {
        this.openButtonClickListener = openButtonClickListener;
    }

    public void setCellClickListener(OnCellClickListener cellClickListener) {
        this.cellClickListener = cellClickListener;
    }

    private OnCellClickListener cellClickListener;

    private OnMoreButtonClickListener buttonMoreClickListener;

    public void setButtonMoreClickListener(OnMoreButtonClickListener buttonMoreClickListener) {
        this.buttonMoreClickListener = buttonMoreClickListener;
    }

    public void setOnStateChangedListener(OnStateChangedListener onStateChangedListener) {
        this.onStateChangedListener = onStateChangedListener;
    }

    private OnStateChangedListener onStateChangedListener;

    public RotationCell(Context context) {
        super(context);
        inflate(context, R.layout.cell_rotation, this);
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        // The lambda reads onStateChangedListener when the state changes, not when it is
        // registered, so a listener set after construction still receives events.
        doorSelector.setOnStateChangeListener(parkingContractDoorState -> {
            if(onStateChangedListener != null){
                onStateChangedListener.onStateChanged(parkingContractDoorState);
            }
        });
    }

    public void fillData(RotationCellViewModel model) {
        imgParkingIcon.setImageResource(model.getParkingIconResource());
        txtParkingName.setText(model.getParkingName());
        txtStartDate.setText(getContext().getString(R.string.entrance_with_date, model.getStartDate()));
        fillOpenContainer(model);
        // Reads the rotation time once to choose the labels, then hands the counter a provider
        // that reads it again whenever asked.
        fillRotationTime(model);
        whereIsMyCarForParkingView.fillInfo(model.getParkingContractLocalId());
        apertureMethodForContractCellView.fillData(model.getApertureMethodForContractCellViewModel());
    }

    private void fillRotationTime(RotationCellViewModel rotationCellViewModel) {
        DynamicConfig dynamicConfig = getTimeLabelsConfig(rotationCellViewModel);
        liveTimeView.dynamicShow(dynamicConfig);
        // The provider calls getRotationTime on the model each time the counter asks, rather than
        // using a value captured now.
        liveTimeView.startLiveTimeCounter(new LiveTimeView.TimeProvider() {
            @Override
            public long getTime() {
                return rotationCellViewModel.getRotationTime();
            }
        });
    }

    /**
     * Hours and minutes always show. Whether days and seconds show is decided only here, from the
     * rotation time at the moment fillData runs.
     */
    private DynamicConfig getTimeLabelsConfig(RotationCellViewModel rotationCellViewModel) {
        return new DynamicConfig.Builder()
                .setShowDay(showDaysInLiveTime(rotationCellViewModel))
                .setShowHour(true)
                .setShowMinute(true)
                .setShowSecond(showSecondsInLiveTime(rotationCellViewModel))
                .build();
    }

    /**
     * The test is strictly greater than one day (86,400,000 ms). A 2-day rotation shows days,
     * hours and minutes, while exactly 86,400,000 ms shows neither days nor seconds, only hours
     * and minutes.
     */
    private boolean showDaysInLiveTime(RotationCellViewModel rotationCellViewModel) {
        return rotationCellViewModel.getRotationTime() > TimeUnit.DAYS.toMillis(1);
    }

    /**
     * The test is strictly less than one day. A 90-minute rotation (5,400,000 ms) shows hours,
     * minutes and seconds; with the check above, at most one of days or seconds is shown.
     */
    private boolean showSecondsInLiveTime(RotationCellViewModel rotationCellViewModel) {
        return rotationCellViewModel.getRotationTime() < TimeUnit.DAYS.toMillis(1);
    }

    private void fillOpenContainer(RotationCellViewModel rotationCellViewModel) {
        if (rotationCellViewModel.showOpenView()) {
            openContainer.setVisibility(View.VISIBLE);
            // The door selector is configured only when the open container is shown and the model
            // asks for a door path; otherwise it is just hidden and keeps its earlier settings.
            if(rotationCellViewModel.showDoorPath()){
                doorSelector.setVisibility(View.VISIBLE);
                doorSelector.setHiddenIntermediateButton(!rotationCellViewModel.hasIntermediateDoors());
                doorSelector.setActiveState(rotationCellViewModel.getParkingContractDoorState());
            } else {
                doorSelector.setVisibility(View.GONE);
            }
        } else {
            openContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The more, open and main-container handlers each pass the tap to their own listener and do
     * nothing if that listener is unset.
     */
    @OnClick(R.id.cell_rotation_btnMore)
    public void onMoreButtonClicked() {
        if (buttonMoreClickListener != null) {
            buttonMoreClickListener.onMoreButtonClicked();
        }
    }

    @OnClick(R.id.cell_rotation_btnOpen)
    public void onOpenButtonClicked() {
        if (openButtonClickListener != null) {
            openButtonClickListener.onOpenButtonClicked();
        }
    }

    @OnClick(R.id.cell_rotation_mainContainer)
    public void onTitleButtonClicked() {
        if (cellClickListener != null) {
            cellClickListener.onCellClicked();
        }
    }

    /**
     * Receives the door state chosen in the door selector, as passed on by initView.
     */
    public interface OnStateChangedListener {
        void onStateChanged(ParkingContractDoorState parkingContractDoorState);
    }

    public interface OnCellClickListener {
        void onCellClicked();
    }

    public interface OnOpenButtonClickListener {
        void onOpenButtonClicked();
    }

    public interface OnMoreButtonClickListener {
        void onMoreButtonClicked();
    }

}
