/*
 * Formats a parking rotation for the next-contract card: parking name, elapsed time, icon, button
 * text and a background that depends on activity. Elapsed time and activity both read the current
 * time from LocalTimeDataSource on every call, so calling again gives fresh values.
 */
package com.belbetec.belbetec.presentation.modules.contracts.viewmodels;

import android.content.Context;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.data.datasources.time.LocalTimeDataSource;
import com.belbetec.belbetec.domain.entities.Contract;
import com.belbetec.belbetec.domain.entities.Parking;
import com.belbetec.belbetec.domain.entities.Rotation;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.ParkingViewModelCollaborator;

import java.util.Date;

public class NextRotationViewModel implements NextContractViewModel {

    Rotation rotation;
    Context context;
    private NextContractCollaborator nextContractCollaborator;
    private LocalTimeDataSource localTimeDataSource;
    private ParkingViewModelCollaborator parkingViewModelCollaborator;

    public NextRotationViewModel(Rotation rotation, Context context, LocalTimeDataSource localTimeDataSource, NextContractCollaborator nextContractCollaborator, ParkingViewModelCollaborator parkingViewModelCollaborator) {
        this.rotation = rotation;
        this.context = context;
        this.localTimeDataSource = localTimeDataSource;
        this.nextContractCollaborator = nextContractCollaborator;
        this.parkingViewModelCollaborator = parkingViewModelCollaborator;
    }

    public String getParkingName() {
        return rotation.getParking().getName();
    }

    /**
     * Time elapsed since the rotation started
     *
     * @return Rotation elapsed time
     */
    public long getCurrentRotationTimeInMillis() {
        // The value is not clamped, so a start later than now gives a negative result. For
        // example, a start of 10:00:00 and a current time of 10:01:30 give 90000.
        return localTimeDataSource.getCurrenTimeInMilis() - rotation.getStartDate().getDate().getTime();
    }

    @Override
    public boolean isActive() {
        return rotation.isActiveNow(new Date(localTimeDataSource.getCurrenTimeInMilis()));
    }

    @Override
    public Contract getContract() {
        return rotation;
    }

    public int getBgBackground() {
        // Unlike the booking card, there is no yellow excess state here; only the active flag
        // decides the color.
        return nextContractCollaborator.getCellBgResource(isActive());
    }

    public String getLocalId() {
        return rotation.getLocalIdd();
    }

    public int getParkingIconResourceId() {
        return parkingViewModelCollaborator.getParkingIcon32ResourceId(rotation.getParking());
    }

    public boolean canOpenOnlyWithApp() {
        // The AUTOMATIC opening type is the only one treated as app-only, and it switches the
        // button to the glove-box text.
        return rotation.getParking().getOpeningType() == Parking.OpeningType.AUTOMATIC;
    }

    public int getNavigateToDetailButtonText() {
        return canOpenOnlyWithApp() ? R.string.see_in_glove_box : R.string.see_the_park;
    }

}
