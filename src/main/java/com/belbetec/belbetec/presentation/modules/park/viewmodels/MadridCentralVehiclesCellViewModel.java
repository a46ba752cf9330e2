package com.belbetec.belbetec.presentation.modules.park.viewmodels;

import android.content.Context;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.Vehicle;

import java.util.List;

/**
 * The user's vehicles that share an environmental label group (B and C go together) and what the
 * low-emission zone allows them: zero-emission vehicles park freely, ECO ones on the street with
 * the zone's limits, B and C ones only in car parks, and vehicles without a label may not enter.
 */
public class MadridCentralVehiclesCellViewModel {

    private final Vehicle.EnviromentalLabel enviromentalLabel;
    private final List<String> numberPlates;
    private final Context context;

    /**
     * @param enviromentalLabel the group's label; C stands for the B and C group
     */
    public MadridCentralVehiclesCellViewModel(Vehicle.EnviromentalLabel enviromentalLabel, List<String> numberPlates,
                                              Context context) {
        this.enviromentalLabel = enviromentalLabel == null ? Vehicle.EnviromentalLabel.NO_LABEL : enviromentalLabel;
        this.numberPlates = numberPlates;
        this.context = context;
    }

    public String getNumberPlates() {
        return numberPlates == null ? "" : String.join(", ", numberPlates);
    }

    public String getEnvironmentalLabelName() {
        switch (enviromentalLabel) {
            case ZERO:
                return context.getString(R.string.environmental_label_zero);
            case ECO:
                return context.getString(R.string.environmental_label_eco);
            case B:
            case C:
                return context.getString(R.string.environmental_label_b_or_c);
            default:
                return context.getString(R.string.environmental_label_no_label);
        }
    }

    public String getEnvironmentalLabelExplain() {
        switch (enviromentalLabel) {
            case ZERO:
                return context.getString(R.string.madrid_central_warning_label_zero);
            case ECO:
                return context.getString(R.string.madrid_central_warning_label_eco);
            case B:
            case C:
                return context.getString(R.string.madrid_central_warning_label_b_c);
            default:
                return context.getString(R.string.vehicle_no_label_no_park_madrid);
        }
    }

    public boolean hasEnvironmentalLabelBorC() {
        return enviromentalLabel == Vehicle.EnviromentalLabel.B || enviromentalLabel == Vehicle.EnviromentalLabel.C;
    }

    public boolean hasEnvironmentalLabelEco() {
        return enviromentalLabel == Vehicle.EnviromentalLabel.ECO;
    }

    public boolean hasEnvironmentalLabelZero() {
        return enviromentalLabel == Vehicle.EnviromentalLabel.ZERO;
    }

    public boolean hasEnvironmentalLabelNoLabel() {
        return enviromentalLabel == Vehicle.EnviromentalLabel.NO_LABEL;
    }

    /**
     * B and C vehicles may only park in car parks, so they are offered a car park search.
     */
    public boolean showParkingsButton() {
        return hasEnvironmentalLabelBorC();
    }
}
