/*
 * Holds the parts pushed in through its setters and derives each displayed string on demand, so
 * getters reflect the latest setter calls in any order. Only the step drives the times and the
 * amount. The zone and rate supply names and flags, and the address supplies its line. Most
 * getters guard against an unset part and fall back to an empty string or false.
 */
package com.belbetec.belbetec.presentation.modules.park.viewmodels;

import com.belbetec.belbetec.domain.entities.Address;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.entities.SerRate;
import com.belbetec.belbetec.domain.entities.SerStep;
import com.belbetec.belbetec.domain.entities.SerStepsResult;
import com.belbetec.belbetec.domain.entities.SerZone;
import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.entities.ZonedDateTime;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;

import java.util.Date;

/**
 * The SER ticket about to be paid, filled step by step by the confirm presenter. The step gives the
 * end time and the fare; the ticket starts the step's minutes before its end.
 */
public class ConfirmSerTicketViewModel {

    /**
     * Turns the step's minute count into milliseconds when computing the start time.
     */
    private static final long MILLIS_IN_MINUTE = 60_000L;

    /**
     * Built here rather than injected, so each instance formats with its own default
     * collaborators.
     */
    private final DateFormatColaborator dateFormatColaborator = new DateFormatColaborator();
    private final CurrencyCollaborator currencyCollaborator = new CurrencyCollaborator();

    private SerStep serStep;
    private SerStepsResult serStepsResult;
    private SerRate serRate;
    private SerZone serZone;
    private Vehicle vehicle;
    private Address address;

    public ConfirmSerTicketViewModel() {
    }

    public void setSerStep(SerStep serStep) {
        this.serStep = serStep;
    }

    public void setSerStepsResult(SerStepsResult serStepsResult) {
        this.serStepsResult = serStepsResult;
    }

    public void setSerRate(SerRate serRate) {
        this.serRate = serRate;
    }

    public void setSerZone(SerZone serZone) {
        this.serZone = serZone;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    /**
     * @param address null when the location could not be turned into an address
     */
    public void setAddress(Address address) {
        this.address = address;
    }

    public String getSerStepStartTime() {
        return dateFormatColaborator.formatTime(getStartDate());
    }

    public String getSerStepStartDate() {
        return dateFormatColaborator.format(getStartDate(), "dd/MM");
    }

    /**
     * A zero-minute step hides the duration; showStartDateAndDurationInfo follows the same rule.
     */
    public boolean showSerStepDuration() {
        return serStep != null && serStep.getMinute() > 0;
    }

    public String getSerStepDuration() {
        return serStep == null ? "" : SerTicketFormat.duration(serStep.getMinute());
    }

    /**
     * Shows the step's stored time as the end, while the two start getters subtract the duration
     * from it.
     */
    public String getSerStepEndDate() {
        return serStep == null ? "" : SerTicketFormat.timeAndDay(dateFormatColaborator, serStep.getTime());
    }

    /**
     * Formats the step's fare; with no step the formatter receives null.
     */
    public String getParkTotalAmount() {
        return currencyCollaborator.getMoneyAmountFormattedWithSymbol(getTotalAmountValue());
    }

    public boolean showTotalAmountHighlighted() {
        return true;
    }

    public Money getTotalAmountValue() {
        return serStep == null ? null : serStep.getFareMoney();
    }

    public String getParkZone() {
        return serZone == null || serZone.getName() == null ? "" : serZone.getName();
    }

    public String getParkAdressString() {
        return SerTicketFormat.address(address);
    }

    public boolean showMadridCentralLabel() {
        return serZone != null && serZone.belongsToMadridCentral();
    }

    /**
     * Start&stop rates refund the unused time when the ticket is finished early.
     */
    public boolean showStartAndStopAdvice() {
        return serRate != null && serRate.canDriveOff();
    }

    public boolean showStartDateAndDurationInfo() {
        return showSerStepDuration();
    }

    public String getRateName() {
        return serRate == null || serRate.getName() == null ? "" : serRate.getName();
    }

    /**
     * The rate carries no description or timetable to show.
     */
    public boolean showRateExtendedInfo() {
        return false;
    }

    public String getRateDescription() {
        return "";
    }

    public String getRateTimetable() {
        return "";
    }

    /**
     * The rate carries no tranche information, so it is shown as a rate.
     */
    public boolean showTranche() {
        return false;
    }

    /**
     * Start is end minus duration. For an end at 10:30 and a 90-minute step, 90 × 60,000 =
     * 5,400,000 ms are subtracted, giving 09:00 in the end's time zone. Returns null when the
     * step, its time or its date is missing, and both start getters pass that null to the
     * formatter.
     */
    private ZonedDateTime getStartDate() {
        if (serStep == null || serStep.getTime() == null || serStep.getTime().getDate() == null) {
            return null;
        }
        Date end = serStep.getTime().getDate();
        return new ZonedDateTime(new Date(end.getTime() - serStep.getMinute() * MILLIS_IN_MINUTE),
                serStep.getTime().getTimeZone());
    }
}
