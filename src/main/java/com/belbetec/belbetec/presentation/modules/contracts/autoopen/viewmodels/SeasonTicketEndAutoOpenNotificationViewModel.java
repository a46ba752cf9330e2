/*
 * Gives the left-parking title and the season ticket's name for a season ticket contract.
 */
package com.belbetec.belbetec.presentation.modules.contracts.autoopen.viewmodels;

import android.content.Context;

import com.belbetec.belbetec.domain.entities.SeasonTicketParkingContract;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.vehicles.viewmodels.VehicleViewCollaborator;

/**
 * The gate opened with a season ticket (end of a stay).
 */
public class SeasonTicketEndAutoOpenNotificationViewModel extends AutoOpenNotificationViewModel {

    private final SeasonTicketParkingContract seasonTicketContract;

    public SeasonTicketEndAutoOpenNotificationViewModel(SeasonTicketParkingContract seasonTicketContract,
                                                        Context context, DateFormatColaborator dateFormatColaborator,
                                                        VehicleViewCollaborator vehicleViewCollaborator) {
        super(seasonTicketContract, context, dateFormatColaborator, vehicleViewCollaborator);
        this.seasonTicketContract = seasonTicketContract;
    }

    public String getTitle() {
        // Uses the left wording, where the start model uses the entered wording.
        return getLeftTitle();
    }

    public String getSeasonTicketName() {
        // An unset season ticket gives an empty name rather than a null dereference.
        return seasonTicketContract.getSeasonTicket() == null ? "" : seasonTicketContract.getSeasonTicket().getName();
    }
}
