/*
 * Gives the entered-parking title and the available and total pass counts of a booked parking
 * pass, each count as text.
 */
package com.belbetec.belbetec.presentation.modules.contracts.autoopen.viewmodels;

import android.content.Context;

import com.belbetec.belbetec.domain.entities.parkingpass.BookedParkingPass;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleViewCollaborator;

/**
 * The gate opened with a parking pass (start of a stay): the passes left out of the pack.
 */
public class BookedParkingPassStartAutoOpenNotificationViewModel extends AutoOpenNotificationViewModel {

    private final BookedParkingPass bookedParkingPass;

    public BookedParkingPassStartAutoOpenNotificationViewModel(BookedParkingPass bookedParkingPass, Context context,
                                                          DateFormatColaborator dateFormatColaborator,
                                                          VehicleViewCollaborator vehicleViewCollaborator) {
        super(bookedParkingPass, context, dateFormatColaborator, vehicleViewCollaborator);
        this.bookedParkingPass = bookedParkingPass;
    }

    public String getTitle() {
        // Uses the entered-parking wording, where the end model uses the left wording.
        return getEnteredTitle();
    }

    public String getNumAvaiblePasses() {
        // Shows a blank for a null count rather than "null". For example, 5 remaining passes give
        // "5".
        return bookedParkingPass.getNumAvailablePasses() == null ? "" : String.valueOf(bookedParkingPass.getNumAvailablePasses());
    }

    public String getNumTotalPasses() {
        // Gives the total passes in the pack, with an empty string when that total is unset.
        return bookedParkingPass.getNumPasses() == null ? "" : String.valueOf(bookedParkingPass.getNumPasses());
    }
}
