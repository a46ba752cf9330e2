/*
 * Presents three refuel station filters (all, petrol stations, electric charge) plus a close
 * button, and only one filter is ever styled as selected. A tap on a filter restyles all three
 * buttons so that only the chosen one looks selected, then reports the type to an optional
 * ClickListener. fillSelectedType can also be called from outside to show a given selection
 * without notifying anyone. The close button only notifies the listener and changes no state.
 */
package com.belbetec.belbetec.ui.modules.parkings.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.presentation.modules.refuel.viewmodels.RefuelMapFilterViewModel;

public class RefuelMapFiltersView extends RelativeLayout {

    @BindView(R.id.view_refuel_map_filters_btnAllTypes) TextView btnAllTypes;
    @BindView(R.id.view_refuel_map_filters_btnGasStations) TextView btnGasStations;
    @BindView(R.id.view_refuel_map_filters_btnElectricCharge) TextView btnElectricCharge;

    /**
     * Shared by all four click handlers; when it is null, a filter tap only restyles the buttons
     * and a close tap does nothing.
     */
    private ClickListener clickListener;

    public RefuelMapFiltersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RefuelMapFiltersView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public RefuelMapFiltersView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public RefuelMapFiltersView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_refuel_map_filters, this);
        ButterKnife.bind(this);
    }

    /**
     * Each case styles all three buttons, so the previous selection never needs to be known. For
     * PETROL_STATION, the gas station button gets the select icon, blue text and the blue-bordered
     * background, while the other two get unselect icons, dark grey text and the grey border. A
     * null type makes the enum switch throw NullPointerException; any other value falls to default
     * and leaves the buttons as they were.
     */
    public void fillSelectedType(RefuelMapFilterViewModel.RefuelStationType selectedType) {
        switch (selectedType) {
            case ALL:
                updateLabel(btnAllTypes, R.drawable.refuel_filter_all_select, R.color.blue, R.drawable.bg_white_border_blue_rounded);
                updateLabel(btnGasStations, R.drawable.refuel_filter_gasstation_unselect, R.color.darkGrey, R.drawable.bg_white_border_grey_rounded);
                updateLabel(btnElectricCharge, R.drawable.refuel_filter_plug_unselect, R.color.darkGrey, R.drawable.bg_white_border_grey_rounded);
                break;
            case PETROL_STATION:
                updateLabel(btnAllTypes, R.drawable.refuel_filter_all_unselect, R.color.darkGrey, R.drawable.bg_white_border_grey_rounded);
                updateLabel(btnGasStations, R.drawable.refuel_filter_gasstation_select, R.color.blue, R.drawable.bg_white_border_blue_rounded);
                updateLabel(btnElectricCharge, R.drawable.refuel_filter_plug_unselect, R.color.darkGrey, R.drawable.bg_white_border_grey_rounded);
                break;
            case ELECTRIC_CHARGE:
                updateLabel(btnAllTypes, R.drawable.refuel_filter_all_unselect, R.color.darkGrey, R.drawable.bg_white_border_grey_rounded);
                updateLabel(btnGasStations, R.drawable.refuel_filter_gasstation_unselect, R.color.darkGrey, R.drawable.bg_white_border_grey_rounded);
                updateLabel(btnElectricCharge, R.drawable.refuel_filter_plug_select, R.color.blue, R.drawable.bg_white_border_blue_rounded);
                break;
            default:
                break;
        }
    }

    /**
     * The colour argument is a resource id, which ContextCompat turns into a colour int before
     * use. The icon is placed on the left, and the zeros mean no drawable on the top, right and
     * bottom.
     */
    private void updateLabel(TextView btnLabel, int drawableResId, int textColorResId, int backgroundResId) {
        btnLabel.setBackgroundResource(backgroundResId);
        btnLabel.setTextColor(ContextCompat.getColor(getContext(), textColorResId));
        btnLabel.setCompoundDrawablesWithIntrinsicBounds(drawableResId, 0, 0, 0);
    }

    /**
     * Closing is left entirely to the listener; this view does not hide itself.
     */
    @OnClick(R.id.view_refuel_map_filters_btnClose)
    public void closeClicked() {
        if (clickListener != null){
            clickListener.onCloseClicked();
        }
    }

    @OnClick(R.id.view_refuel_map_filters_btnAllTypes)
    public void allTypesClicked() {
        changeFilterValue(RefuelMapFilterViewModel.RefuelStationType.ALL);
    }

    @OnClick(R.id.view_refuel_map_filters_btnGasStations)
    public void petrolStationTypeClicked() {
        changeFilterValue(RefuelMapFilterViewModel.RefuelStationType.PETROL_STATION);
    }

    @OnClick(R.id.view_refuel_map_filters_btnElectricCharge)
    public void electricChargeTypeClicked() {
        changeFilterValue(RefuelMapFilterViewModel.RefuelStationType.ELECTRIC_CHARGE);
    }

    /**
     * The buttons are restyled before the listener hears of the change. The selection therefore
     * shows even when no listener is set, and a listener that reads the UI sees the new state.
     */
    private void changeFilterValue(RefuelMapFilterViewModel.RefuelStationType refuelStationType) {
        fillSelectedType(refuelStationType);
        if (clickListener != null) {
            clickListener.onRefuelTypeClicked(refuelStationType);
        }
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void onCloseClicked();
        void onRefuelTypeClicked(RefuelMapFilterViewModel.RefuelStationType refuelStationType);
    }
}
