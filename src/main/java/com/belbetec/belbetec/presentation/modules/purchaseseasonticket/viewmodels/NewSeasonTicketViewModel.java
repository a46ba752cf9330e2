package com.belbetec.belbetec.presentation.modules.purchaseseasonticket.viewmodels;

import java.io.Serializable;

/**
 * What the user has chosen so far for a new season ticket, carried from screen to screen: the
 * parking and its season ticket first, then the vehicle.
 */
public class NewSeasonTicketViewModel implements Serializable {

    private static final long serialVersionUID = 1L;

    private final Long parkingId;
    private final Long seasonTicketId;
    private Long vehicleId;

    public NewSeasonTicketViewModel(Long parkingId, Long seasonTicketId) {
        this.parkingId = parkingId;
        this.seasonTicketId = seasonTicketId;
    }

    public Long getParkingId() {
        return parkingId;
    }

    public Long getSeasonTicketId() {
        return seasonTicketId;
    }

    public Long getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }
}
