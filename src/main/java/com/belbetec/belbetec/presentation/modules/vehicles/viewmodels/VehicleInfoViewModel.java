/*
 * Reads every value from the wrapped Vehicle on each call, so a getter reflects the entity as it
 * is at that moment. Text values are returned as they are, and flags guard the optional parts. The
 * label icon and name are returned as drawable and string resource ids for the view to resolve.
 * Subclasses reach the vehicle through the protected field.
 */
package com.belbetec.belbetec.presentation.modules.vehicles.viewmodels;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.Vehicle;

/**
 * Summary of a vehicle: plate, brand and model, alias, environmental label (icon and name as
 * resources) and whether it is a renting vehicle.
 */
public class VehicleInfoViewModel {

    protected final Vehicle vehicle;
    /**
     * Built with new rather than injected, so each view model has its own formatter.
     */
    private final VehicleViewCollaborator vehicleViewCollaborator = new VehicleViewCollaborator();

    public VehicleInfoViewModel(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    public String getNumberPlate() {
        return vehicle.getNumberPlate();
    }

    public String getBrandAndModel() {
        return vehicleViewCollaborator.formatBrandAndModel(vehicle);
    }

    public boolean showAlias() {
        // Whitespace-only aliases count as absent: "  " gives false, though getAlias still returns
        // it untrimmed.
        return vehicle.getAlias() != null && !vehicle.getAlias().trim().isEmpty();
    }

    public String getAlias() {
        return vehicle.getAlias();
    }

    public boolean showUseTypeRentingView() {
        // A null use type gives false.
        return vehicle.getUseType() == Vehicle.UseType.USE_TYPE_RENTING;
    }

    /**
     * A vehicle without label information, or classified as having no label, shows no label.
     */
    public boolean showEnvironmentalLabel() {
        Vehicle.EnviromentalLabel label = vehicle.getEnviromentalLabel();
        return label != null && label != Vehicle.EnviromentalLabel.NO_LABEL;
    }

    public int getEnvironmentalLabelDrawableId() {
        Vehicle.EnviromentalLabel label = vehicle.getEnviromentalLabel();
        // Null, NO_LABEL and any label not listed map to the no-label icon, matching
        // getEnvironmentalLabelName case for case.
        if (label == null) {
            return R.drawable.environmental_label_no_label;
        }
        switch (label) {
            case B:
                return R.drawable.environmental_label_b;
            case C:
                return R.drawable.environmental_label_c;
            case ECO:
                return R.drawable.environmental_label_eco;
            case ZERO:
                return R.drawable.environmental_label_zero;
            default:
                return R.drawable.environmental_label_no_label;
        }
    }

    /**
     * String resource with the label name.
     */
    public int getEnvironmentalLabelName() {
        Vehicle.EnviromentalLabel label = vehicle.getEnviromentalLabel();
        if (label == null) {
            return R.string.environmental_label_no_label;
        }
        // Same mapping as the drawable lookup, so both must change together when a label is added.
        switch (label) {
            case B:
                return R.string.environmental_label_b;
            case C:
                return R.string.environmental_label_c;
            case ECO:
                return R.string.environmental_label_eco;
            case ZERO:
                return R.string.environmental_label_zero;
            default:
                return R.string.environmental_label_no_label;
        }
    }
}
