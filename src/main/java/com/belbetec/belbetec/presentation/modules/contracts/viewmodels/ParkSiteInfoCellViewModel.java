/*
 * Builds the cell texts for a saved parking spot: a title with the vehicle's number plate and a
 * since-date line. Both are filled into localized string templates.
 */
package com.belbetec.belbetec.presentation.modules.contracts.viewmodels;

import android.content.Context;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.ParkSiteInfo;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;

public class ParkSiteInfoCellViewModel implements ContractCellViewModel {

    private final ParkSiteInfo parkSiteInfo;
    private final Context context;
    private final DateFormatColaborator dateFormatColaborator;

    public ParkSiteInfoCellViewModel(ParkSiteInfo parkSiteInfo, Context context, DateFormatColaborator dateFormatColaborator) {
        this.parkSiteInfo = parkSiteInfo;
        this.context = context;
        this.dateFormatColaborator = dateFormatColaborator;
    }

    @Override
    public boolean isActiveNow() {
        return parkSiteInfo.isActiveNow(null);
    }

    public String getTitle() {
        // The vehicle's plate is inserted into the saved-plate template.
        return context.getString(R.string.park_saved_number_plate, parkSiteInfo.getVehicle().getNumberPlate());
    }

    public String getParkSinceDate() {
        // The start date is formatted with the day-name form first, then inserted into the since
        // template.
        String sinceDate = dateFormatColaborator.formatDayNameWithDayMonthAndTime(parkSiteInfo.getStartDate());
        return context.getString(R.string.since_date, sinceDate);
    }

    public ParkSiteInfo getParkSiteInfo() {
        return parkSiteInfo;
    }
}
