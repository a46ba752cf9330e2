package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A parking booking for a fixed period. Start and end dates, parking, vehicle and doors come from
 * ParkingContract; this class adds what the booking itself allows.
 */
public class Booking extends ParkingContract {

    public String locator;
    public Integer entryInAdvanceMinutes;
    public List<BookingService> bookingServiceList;
    public BookingService transportService;
    public PartnerBonification partnerBonification;
    public boolean postPayment;
    public BookingProduct bookingProduct;
    public String bookingInstructions;
    public boolean expandable;
    public ZonedDateTime cancelableLimitDate;
    public boolean vehicleChangeable;
    public boolean datesChangeable;
    public Wallet wallet;

    public Booking(Long idd, String localIdd, Parking parking, Vehicle vehicle,
                   ZonedDateTime startDate, ZonedDateTime endDate,
                   List<Door> intermediateDoorList, List<Door> serviceDoorList) {
        super(idd, localIdd, parking, vehicle, startDate, endDate, intermediateDoorList, serviceDoorList);
    }

    public String getLocator() {
        return locator;
    }

    public Integer getEntryInAdvanceMinutes() {
        return entryInAdvanceMinutes;
    }

    public boolean canEntryInAdvance() {
        return entryInAdvanceMinutes != null && entryInAdvanceMinutes > 0;
    }

    public List<BookingService> getBookingServiceList() {
        return bookingServiceList;
    }

    public BookingService getTransportService() {
        return transportService;
    }

    /**
     * True when the booking's transport service has the given id (1 bus, 2 valet, 6 walking).
     */
    public boolean hasTransportService(Long transportServiceId) {
        return transportService != null && transportServiceId != null
                && transportServiceId.equals(transportService.getIdd());
    }

    public PartnerBonification getPartnerBonification() {
        return partnerBonification;
    }

    public boolean isPostPayment() {
        return postPayment;
    }

    public BookingProduct getBookingProduct() {
        return bookingProduct;
    }

    public String getBookingInstructions() {
        return bookingInstructions;
    }

    public boolean isExpandable() {
        return expandable;
    }

    public ZonedDateTime getCancelableLimitDate() {
        return cancelableLimitDate;
    }

    public boolean canChangeVehicleAssociated() {
        return vehicleChangeable;
    }

    public boolean canChangeDates() {
        return datesChangeable;
    }

    public Wallet getWallet() {
        return wallet;
    }

    /**
     * Active from the start (earlier by the entry-in-advance minutes, when allowed) until the end,
     * and after the end for as long as the vehicle is still inside. A null date means now.
     */
    @Override
    public boolean isActiveNow(Date date) {
        Date now = date != null ? date : new Date();
        if (getStartDate() == null || getEndDate() == null) {
            return false;
        }
        long activeFrom = getStartDate().getDate().getTime();
        if (canEntryInAdvance()) {
            activeFrom -= TimeUnit.MINUTES.toMillis(entryInAdvanceMinutes);
        }
        if (now.getTime() < activeFrom) {
            return false;
        }
        return !now.after(getEndDate().getDate()) || hasExcessRotationNow(now);
    }

    /**
     * The booked period is over but the vehicle has not left the parking yet.
     */
    public boolean hasExcessRotationNow(Date now) {
        return getEndDate() != null && now.after(getEndDate().getDate())
                && getIsCurrentlyIn();
    }

    /**
     * An extensible booking can be extended until its end date.
     */
    public boolean canExtendNow(Date now) {
        return expandable && getEndDate() != null && now.before(getEndDate().getDate());
    }

    /**
     * Cancelable only before its cancelation limit; without a limit it cannot be canceled.
     */
    public boolean isCancelable(Date now) {
        return cancelableLimitDate != null && now.before(cancelableLimitDate.getDate());
    }

    /**
     * Money a partner gives back for this booking; partner code 1 is the insurance partner.
     */
    public static class PartnerBonification implements Serializable {

        public int partnerCode;
        public String amountReturned;

        public int getPartnerCode() {
            return partnerCode;
        }

        public String getAmountReturned() {
            return amountReturned;
        }
    }
}
