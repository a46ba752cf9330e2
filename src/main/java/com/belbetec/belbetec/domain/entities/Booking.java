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

    private String locator;
    private Integer entryInAdvanceMinutes;
    private List<BookingService> bookingServiceList;
    private BookingService transportService;
    private PartnerBonification partnerBonification;
    private boolean postPayment;
    private BookingProduct bookingProduct;
    private String bookingInstructions;
    private boolean expandable;
    private ZonedDateTime cancelableLimitDate;
    private boolean vehicleChangeable;
    private boolean datesChangeable;
    private Wallet wallet;
    private Money priceMoney;
    private String promoCode;
    private String promoCodeConditions;

    public Booking(Long idd, String localIdd, Parking parking, Vehicle vehicle,
                   ZonedDateTime startDate, ZonedDateTime endDate,
                   List<Door> intermediateDoorList, List<Door> serviceDoorList,
                   String locator, Integer entryInAdvanceMinutes,
                   List<BookingService> bookingServiceList, BookingService transportService,
                   PartnerBonification partnerBonification, boolean postPayment,
                   BookingProduct bookingProduct, String bookingInstructions, boolean expandable,
                   ZonedDateTime cancelableLimitDate, boolean vehicleChangeable,
                   boolean datesChangeable, Wallet wallet) {
        super(idd, localIdd, parking, vehicle, startDate, endDate, intermediateDoorList, serviceDoorList);
        this.locator = locator;
        this.entryInAdvanceMinutes = entryInAdvanceMinutes;
        this.bookingServiceList = bookingServiceList;
        this.transportService = transportService;
        this.partnerBonification = partnerBonification;
        this.postPayment = postPayment;
        this.bookingProduct = bookingProduct;
        this.bookingInstructions = bookingInstructions;
        this.expandable = expandable;
        this.cancelableLimitDate = cancelableLimitDate;
        this.vehicleChangeable = vehicleChangeable;
        this.datesChangeable = datesChangeable;
        this.wallet = wallet;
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
     * What the booking cost; null when unknown.
     */
    public Money getPriceMoney() {
        return priceMoney;
    }

    /**
     * The promotional code it was bought with, or null; and the code's conditions.
     */
    public String getPromoCode() {
        return promoCode;
    }

    public String getPromoCodeConditions() {
        return promoCodeConditions;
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
        return now.before(getEndDate().getDate()) || hasExcessRotationNow(now);
    }

    /**
     * The booked period is over but the vehicle has not left the parking yet.
     */
    public boolean hasExcessRotationNow(Date now) {
        return getEndDate() != null && !now.before(getEndDate().getDate())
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

        private int partnerCode;
        private String amountReturned;

        public PartnerBonification(int partnerCode, String amountReturned) {
            this.partnerCode = partnerCode;
            this.amountReturned = amountReturned;
        }

        public int getPartnerCode() {
            return partnerCode;
        }

        public String getAmountReturned() {
            return amountReturned;
        }
    }
}
