/*
 * Formats a booking for the next-contract card: parking name, a start | end date line, icon,
 * button text, and a background chosen from the current clock. The time comes from
 * LocalTimeDataSource on each call, so isActive and getBgBackground can read slightly different
 * instants. The booking decides its own activity and excess state; the collaborator maps activity
 * to a card color.
 */
package com.belbetec.belbetec.presentation.modules.contracts.viewmodels;

import android.content.Context;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.data.datasources.time.LocalTimeDataSource;
import com.belbetec.belbetec.domain.entities.Booking;
import com.belbetec.belbetec.domain.entities.Contract;
import com.belbetec.belbetec.domain.entities.Parking;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.parkings.viewmodels.ParkingViewModelCollaborator;

import java.util.Date;

public class NextBookingViewModel implements NextContractViewModel {

    Booking booking;
    Context context;
    private DateFormatColaborator dateFormatColaborator;
    private NextContractCollaborator nextContractCollaborator;
    private LocalTimeDataSource localTimeDataSource;
    private ParkingViewModelCollaborator parkingViewModelCollaborator;

    public NextBookingViewModel(Booking booking, Context context, DateFormatColaborator dateFormatColaborator, LocalTimeDataSource localTimeDataSource, NextContractCollaborator nextContractCollaborator, ParkingViewModelCollaborator parkingViewModelCollaborator) {
        this.booking = booking;
        this.context = context;
        this.dateFormatColaborator = dateFormatColaborator;
        this.localTimeDataSource = localTimeDataSource;
        this.nextContractCollaborator = nextContractCollaborator;
        this.parkingViewModelCollaborator = parkingViewModelCollaborator;
    }

    public String getParkingName() {
        return booking.getParking().getName();
    }

    public String getDatesInterval() {
        // A missing date becomes an empty string, so a booking without an end date gives "start |
        // ".
        return String.format("%s | %s", getStartDate(), getEndDate());
    }

    private String getStartDate() {
        // A null date is skipped rather than passed to the formatter.
        if (booking.getStartDate() != null) {
            return dateFormatColaborator.formatDayNameWithDayMonthAndTime(booking.getStartDate());
        }
        return "";
    }

    private String getEndDate() {
        if (booking.getEndDate() != null) {
            return dateFormatColaborator.formatDayNameWithDayMonthAndTime(booking.getEndDate());
        }
        return "";
    }

    @Override
    public boolean isActive() {
        return booking.isActiveNow(new Date(localTimeDataSource.getCurrenTimeInMilis()));
    }

    @Override
    public Contract getContract() {
        // Returns the booking itself, so callers can treat all next-contract models the same way.
        return booking;
    }

    public int getBgBackground() {
        // An excess rotation at the current time wins: the yellow card is returned before the
        // active or inactive color is considered.
        if (booking.hasExcessRotationNow(new Date(localTimeDataSource.getCurrenTimeInMilis()))) {
            return R.drawable.card_home_glovebox_yellow;
        }
        return nextContractCollaborator.getCellBgResource(isActive());
    }

    public String getLocalId() {
        return booking.getLocalIdd();
    }

    public int getParkingIconResourceId() {
        return parkingViewModelCollaborator.getParkingIcon32ResourceId(booking.getParking());
    }

    public boolean canOpenOnlyWithApp() {
        // Only the AUTOMATIC opening type counts as app-only, and the button text depends on this
        // check.
        return booking.getParking().getOpeningType() == Parking.OpeningType.AUTOMATIC;
    }

    public int getNavigateToDetailButtonText() {
        return canOpenOnlyWithApp() ? R.string.see_in_glove_box : R.string.see_the_park;
    }

}
