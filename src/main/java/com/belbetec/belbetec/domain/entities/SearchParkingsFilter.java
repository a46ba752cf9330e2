/*
 * Bundles every option of a parking search into one object that is built once and then only read.
 * The constructor takes all twelve values by position, eight of them booleans in a row, so swapped
 * flags compile without any error. The booking dates are optional, and hasDates tells whether both
 * are present.
 */
package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;
import java.util.Date;

/**
 * The options of a parking search: sort order, kind of parking, services and, for bookings, the
 * dates.
 */
public class SearchParkingsFilter implements Serializable {

    /**
     * Whether the results are to be ordered by distance or by price.
     */
    public enum SortMode {
        DISTANCE,
        PRICE
    }

    public enum ParkingType {
        ALL,
        AIRPARKINGS
    }

    private SortMode sortMode;
    private ParkingType parkingType;
    private boolean onlyGoAndPark;
    private boolean onlyAenaParkings;
    private boolean transportServiceBus;
    private boolean transportServiceValet;
    private boolean transportServiceWalking;
    private boolean mowizTruckParking;
    private boolean onlyOpen24h;
    private boolean onlyAvailableForBooking;
    /**
     * Stay dates for a booking search; either may be null, and hasDates only accepts them as a
     * pair.
     */
    private Date startDate;
    private Date endDate;

    /**
     * The Date arguments are kept as the same mutable objects, not copies, so changing one after
     * construction also changes what this filter and its getters report.
     */
    public SearchParkingsFilter(SortMode sortMode, ParkingType parkingType, boolean onlyGoAndPark,
                                boolean onlyAenaParkings, boolean transportServiceBus,
                                boolean transportServiceValet, boolean transportServiceWalking,
                                boolean mowizTruckParking, boolean onlyOpen24h,
                                boolean onlyAvailableForBooking, Date startDate, Date endDate) {
        this.sortMode = sortMode;
        this.parkingType = parkingType;
        this.onlyGoAndPark = onlyGoAndPark;
        this.onlyAenaParkings = onlyAenaParkings;
        this.transportServiceBus = transportServiceBus;
        this.transportServiceValet = transportServiceValet;
        this.transportServiceWalking = transportServiceWalking;
        this.mowizTruckParking = mowizTruckParking;
        this.onlyOpen24h = onlyOpen24h;
        this.onlyAvailableForBooking = onlyAvailableForBooking;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public SortMode getSortMode() {
        return sortMode;
    }

    public ParkingType getParkingType() {
        return parkingType;
    }

    public boolean showOnlyGoAndPark() {
        return onlyGoAndPark;
    }

    public boolean showOnlyAenaParkings() {
        return onlyAenaParkings;
    }

    public boolean showTransportServiceBus() {
        return transportServiceBus;
    }

    public boolean showTransportServiceValet() {
        return transportServiceValet;
    }

    public boolean showTransportServiceWalking() {
        return transportServiceWalking;
    }

    public boolean showIsMowizTruckParking() {
        return mowizTruckParking;
    }

    public boolean showOnlyOpen24h() {
        return onlyOpen24h;
    }

    public boolean showOnlyAvailableForBooking() {
        return onlyAvailableForBooking;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    /**
     * True only when both dates are set: a start date without an end date gives false, exactly as
     * when neither date is given.
     */
    public boolean hasDates() {
        return startDate != null && endDate != null;
    }
}
