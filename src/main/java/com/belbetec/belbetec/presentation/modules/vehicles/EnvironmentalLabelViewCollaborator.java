package com.belbetec.belbetec.presentation.modules.vehicles;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.util.stringloader.StringLoader;

import javax.inject.Inject;

/**
 * Texts about what a vehicle may do in the low-emission zone (Madrid Central), by environmental
 * label. Zero-emission vehicles park freely, ECO, C and B vehicles park with the zone's limits and
 * vehicles without a label cannot park.
 */
public class EnvironmentalLabelViewCollaborator {

    private final StringLoader stringLoader;

    @Inject
    public EnvironmentalLabelViewCollaborator(StringLoader stringLoader) {
        this.stringLoader = stringLoader;
    }

    public String getMadridCentralWarning(Vehicle.EnviromentalLabel enviromentalLabel) {
        if (enviromentalLabel == null) {
            return stringLoader.getStringFromResource(R.string.vehicle_no_label_no_park_madrid);
        }
        switch (enviromentalLabel) {
            case ZERO:
                return stringLoader.getStringFromResource(R.string.madrid_central_warning_label_zero);
            case ECO:
                return stringLoader.getStringFromResource(R.string.madrid_central_warning_label_eco);
            case B:
            case C:
                return stringLoader.getStringFromResource(R.string.madrid_central_warning_label_b_c);
            default:
                return stringLoader.getStringFromResource(R.string.vehicle_no_label_no_park_madrid);
        }
    }
}
