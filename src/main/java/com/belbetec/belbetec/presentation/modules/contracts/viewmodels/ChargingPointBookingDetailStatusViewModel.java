/*
 * Decides which parts of a charging-point booking's detail status area are visible and formats its
 * dates. Whether the booking is active is checked against the localTimeDataSource time on every
 * call. When the booking is not active, or its status is DISABLED, the booking-dates container
 * shows; otherwise the booking-up container shows, so exactly one of the two is visible.
 * RECHARGING and ACTIVE map to the recharging label, and PAUSED maps to the paused label.
 */
package com.belbetec.belbetec.presentation.modules.contracts.viewmodels;

import android.content.Context;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.data.datasources.time.LocalTimeDataSource;
import com.belbetec.belbetec.domain.entities.ChargingPointBooking;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;

import java.util.Date;

public class ChargingPointBookingDetailStatusViewModel {

    Context context;
    private final ChargingPointBooking chargingPointBooking;
    private DateFormatColaborator dateFormatColaborator;
    private LocalTimeDataSource localTimeDataSource;

    public ChargingPointBookingDetailStatusViewModel(ChargingPointBooking chargingPointBooking, Context context, DateFormatColaborator dateFormatColaborator, LocalTimeDataSource localTimeDataSource) {
        this.chargingPointBooking = chargingPointBooking;
        this.context = context;
        this.dateFormatColaborator = dateFormatColaborator;
        this.localTimeDataSource = localTimeDataSource;
    }

    /**
     * Returns a boxed Boolean, which showBookingDatesContainer negates through auto-unboxing.
     */
    public Boolean isActiveNow() {
        Date now = new Date(localTimeDataSource.getCurrenTimeInMilis());
        return chargingPointBooking.isActiveNow(now);
    }

    public String getActivationAvailabilityInfo() {
        // Inserts the start date, formatted as day, month and time, into avaible_on_date.
        return context.getString(R.string.avaible_on_date, dateFormatColaborator.formatDayMonthAndtime(chargingPointBooking.getStartDate()));
    }

    public String getStartDate() {
        return dateFormatColaborator.formatLongAbbreviated(chargingPointBooking.getStartDate()) ;
    }

    public String getStartTime() {
        return dateFormatColaborator.formatTime(chargingPointBooking.getStartDate()) ;
    }

    public String getEndDate() {
        return dateFormatColaborator.formatLongAbbreviated(chargingPointBooking.getEndDate()) ;
    }

    public String getEndTime() {
        return dateFormatColaborator.formatTime(chargingPointBooking.getEndDate()) ;
    }

    /**
     * Formats the end date with its day name, day, month and time for the booking-up container.
     */
    public String getBookingUpDateTime() {
        return dateFormatColaborator.formatDayNameWithDayMonthAndTime(chargingPointBooking.getEndDate());
    }

    /**
     * For example, a booking that is active but DISABLED still shows the dates container, while
     * one that is active and PAUSED shows the booking-up container.
     */
    public boolean showBookingDatesContainer() {
        return !isActiveNow() || ChargingPointBooking.ChargeStatus.DISABLED == chargingPointBooking.getChargeStatus();
    }

    /**
     * Defined as the exact negation, so the two containers can never both be visible or both be
     * hidden.
     */
    public boolean showBookingUpContainer() {
        return !showBookingDatesContainer();
    }

    public boolean showRechargingStatusLabel() {
        return (ChargingPointBooking.ChargeStatus.RECHARGING == chargingPointBooking.getChargeStatus()
                || ChargingPointBooking.ChargeStatus.ACTIVE == chargingPointBooking.getChargeStatus());
    }

    public boolean showPausedStatusLabel() {
        return ChargingPointBooking.ChargeStatus.PAUSED == chargingPointBooking.getChargeStatus();
    }

    public boolean showDisabledStatusLabel() {
        return false;
    }
}
