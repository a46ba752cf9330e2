package com.belbetec.belbetec.presentation.modules.contracts.autoopen.viewmodels;

import android.content.Context;

import com.belbetec.belbetec.domain.entities.Parking;
import com.belbetec.belbetec.domain.entities.Rotation;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleViewCollaborator;

/**
 * The gate opened to enter a parking paying by time (rotation): when the stay started. In a parking
 * without barrier no gate records the exit, so the user is offered to say they already left.
 */
public class RotationStartAutoOpenNotificationViewModel extends AutoOpenNotificationViewModel {

    private final Rotation rotation;

    public RotationStartAutoOpenNotificationViewModel(Rotation rotation, Context context,
                                                      DateFormatColaborator dateFormatColaborator,
                                                      VehicleViewCollaborator vehicleViewCollaborator) {
        super(rotation, context, dateFormatColaborator, vehicleViewCollaborator);
        this.rotation = rotation;
    }

    public boolean needShowFinalizeStayButton() {
        return rotation.getParking() != null && rotation.getParking().getOpeningType() == Parking.OpeningType.NO_GATE;
    }

    public String getTitle() {
        return getEnteredTitle();
    }

    public String getRotationStartTime() {
        return time(rotation.getStartDate());
    }

    public String getRotationStartDate() {
        return day(rotation.getStartDate());
    }
}
