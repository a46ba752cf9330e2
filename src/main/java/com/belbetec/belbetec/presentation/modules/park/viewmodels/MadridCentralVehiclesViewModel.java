/*
 * Builds one cell per label group by scanning the whole vehicle list once for each of the four
 * groups, which keeps the vehicles' list order inside a group. Before comparing, groupOf folds B
 * into C and a missing label into NO_LABEL.
 */
package com.belbetec.belbetec.presentation.modules.park.viewmodels;

import android.content.Context;

import com.belbetec.belbetec.domain.entities.Vehicle;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's vehicles grouped by what the low-emission zone allows them, from the most to the
 * least allowed: zero emissions, ECO, B or C, no label. Empty groups are left out.
 */
public class MadridCentralVehiclesViewModel {

    /**
     * Sets the order of the cells; C stands for the B-and-C group because groupOf maps B to C.
     */
    private static final Vehicle.EnviromentalLabel[] GROUPS = {
            Vehicle.EnviromentalLabel.ZERO,
            Vehicle.EnviromentalLabel.ECO,
            Vehicle.EnviromentalLabel.C,
            Vehicle.EnviromentalLabel.NO_LABEL
    };

    private final List<Vehicle> vehicles;
    private final Context context;

    public MadridCentralVehiclesViewModel(List<Vehicle> vehicles, Context context) {
        // A null list gives no groups instead of failing.
        this.vehicles = vehicles == null ? new ArrayList<>() : vehicles;
        this.context = context;
    }

    public List<MadridCentralVehiclesCellViewModel> getVehiclesGroupedByEnviromentalLabel() {
        List<MadridCentralVehiclesCellViewModel> groups = new ArrayList<>();
        for (Vehicle.EnviromentalLabel group : GROUPS) {
            List<String> numberPlates = new ArrayList<>();
            for (Vehicle vehicle : vehicles) {
                if (groupOf(vehicle.getEnviromentalLabel()) == group) {
                    numberPlates.add(vehicle.getNumberPlate());
                }
            }
            // For example, two ECO vehicles and one B vehicle yield two cells: ECO with both
            // plates, then C with one.
            if (!numberPlates.isEmpty()) {
                groups.add(new MadridCentralVehiclesCellViewModel(group, numberPlates, context));
            }
        }
        return groups;
    }

    private Vehicle.EnviromentalLabel groupOf(Vehicle.EnviromentalLabel label) {
        if (label == null) {
            return Vehicle.EnviromentalLabel.NO_LABEL;
        }
        return label == Vehicle.EnviromentalLabel.B ? Vehicle.EnviromentalLabel.C : label;
    }
}
