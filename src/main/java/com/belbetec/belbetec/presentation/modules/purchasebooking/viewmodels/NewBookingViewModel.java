/*
 * Immutable bundle of the chosen parking and the searched start and end dates, made Serializable
 * so it can be carried between screens.
 */
package com.belbetec.belbetec.presentation.modules.purchasebooking.viewmodels;

import com.belbetec.belbetec.domain.entities.Parking;

import java.io.Serializable;
import java.util.Date;

/**
 * The booking being bought, carried from screen to screen: the parking and the dates searched.
 */
public class NewBookingViewModel implements Serializable {

    /**
     * Fixed version id; changing it makes copies serialized with the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Serializing this object also writes the parking, so it succeeds only when the Parking
     * instance is serializable.
     */
    private final Parking parking;
    private final Date startDate;
    private final Date endDate;

    public NewBookingViewModel(Parking parking, Date startDate, Date endDate) {
        this.parking = parking;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public Parking getParking() {
        return parking;
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getEndDate() {
        return endDate;
    }
}
