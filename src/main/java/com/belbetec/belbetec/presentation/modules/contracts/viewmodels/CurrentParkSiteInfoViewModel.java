/*
 * Presents a saved parking spot as the current next contract. The title shows the vehicle's number
 * plate and the subtitle shows the start date with day name and time. NextContractCollaborator
 * picks the cell background from whether the spot is active.
 */
package com.belbetec.belbetec.presentation.modules.contracts.viewmodels;

import android.content.Context;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.Contract;
import com.belbetec.belbetec.domain.entities.ParkSiteInfo;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;

public class CurrentParkSiteInfoViewModel implements NextContractViewModel {

    private ParkSiteInfo parkSiteInfo;
    Context context;
    private DateFormatColaborator dateFormatColaborator;
    private NextContractCollaborator nextContractCollaborator;

    public CurrentParkSiteInfoViewModel(ParkSiteInfo parkSiteInfo,
                                        Context context,
                                        DateFormatColaborator dateFormatColaborator,
                                        NextContractCollaborator nextContractCollaborator) {
        this.parkSiteInfo = parkSiteInfo;
        this.context = context;
        this.dateFormatColaborator = dateFormatColaborator;
        this.nextContractCollaborator = nextContractCollaborator;
    }

    public String getTitle() {
        return context.getString(R.string.park_saved_number_plate, parkSiteInfo.getVehicle().getNumberPlate());
    }

    /**
     * Formats the start first, then inserts the result into since_date.
     */
    public String getParkSinceDate() {
        String since = dateFormatColaborator.formatDayNameWithDayMonthAndTime(parkSiteInfo.getStartDate());
        return context.getString(R.string.since_date, since);
    }

    @Override
    public boolean isActive() {
        return parkSiteInfo.isActiveNow(null);
    }
    /**
     * Returns the held ParkSiteInfo itself as the Contract.
     */
    @Override
    public Contract getContract() {
        return parkSiteInfo;
    }
    /**
     * The collaborator picks a background resource id from the current isActive result.
     */
    public int getBgBackground() {
        return nextContractCollaborator.getCellBgResource(isActive());
    }

}
