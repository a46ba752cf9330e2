/*
 * Builds one CheckedTextView per fuel type option, keeping the option models and their views in
 * two parallel lists matched by index. The current choice is stored as a fuel type rather than an
 * index, so it survives fillData replacing the options. showSelection redraws every check from it.
 * A tap goes through clickedOption, which also notifies the listener, while setSelected changes
 * the marks without notifying.
 */
package com.belbetec.belbetec.ui.modules.itv.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.presentation.modules.itv.viewmodels.VehicleFuelTypeCellViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice list of fuel types. Tapping an option selects it and reports its fuel type.
 */
public class VehicleFuelTypeSelectorView extends LinearLayout {

    public interface OnChangeSelectedListener {
        void vehicleSelectionChange(Vehicle.FuelType selectedFuelType);
    }

    /**
     * Parallel to optionViews: index i of one belongs to index i of the other. fillData clears and
     * refills both together to keep them the same length.
     */
    private final List<VehicleFuelTypeCellViewModel> options = new ArrayList<>();
    private final List<CheckedTextView> optionViews = new ArrayList<>();
    /**
     * Null marks nothing. The value is kept across fillData, so options filled after setSelected
     * still show the mark.
     */
    private Vehicle.FuelType selected;
    private OnChangeSelectedListener onChangeSelectedListener;

    public VehicleFuelTypeSelectorView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public VehicleFuelTypeSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public VehicleFuelTypeSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void setOnChangeSelectedListener(OnChangeSelectedListener onChangeSelectedListener) {
        this.onChangeSelectedListener = onChangeSelectedListener;
    }

    /**
     * Replaces the options.
     */
    public void fillData(List<VehicleFuelTypeCellViewModel> vehicleFuelTypeCellViewModels) {
        // Child views and both lists are cleared together so that they stay in step.
        removeAllViews();
        options.clear();
        optionViews.clear();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (final VehicleFuelTypeCellViewModel option : vehicleFuelTypeCellViewModels) {
            // attachToRoot false returns the option view itself, so it can be cast and configured
            // before addView attaches it.
            CheckedTextView optionView = (CheckedTextView) inflater.inflate(R.layout.view_vehicle_fuel_type_option, this, false);
            optionView.setText(option.getFuelTypeName());
            // Each view captures its own option, so a tap reports that option's fuel type whatever
            // its index is.
            optionView.setOnClickListener(v -> clickedOption(option.getFuelType()));
            options.add(option);
            optionViews.add(optionView);
            addView(optionView);
        }
        // Applies the stored choice to the new views. A type chosen before the refill is checked
        // again if it is still among the options.
        showSelection();
    }

    /**
     * Marks the option with this fuel type without reporting it; null marks none.
     */
    public void setSelected(Vehicle.FuelType fuelType) {
        selected = fuelType;
        showSelection();
    }

    private void clickedOption(Vehicle.FuelType fuelType) {
        selected = fuelType;
        showSelection();
        // The listener is optional. Without one, a tap still moves the check mark.
        if (onChangeSelectedListener != null) {
            onChangeSelectedListener.vehicleSelectionChange(fuelType);
        }
    }

    private void showSelection() {
        for (int i = 0; i < options.size(); i++) {
            // The values are compared with ==, so an option is checked only when its fuel type is
            // the very same object as selected. The null guard keeps every option unchecked while
            // selected is null, even one whose fuel type is null.
            optionViews.get(i).setChecked(selected != null && selected == options.get(i).getFuelType());
        }
    }
}
