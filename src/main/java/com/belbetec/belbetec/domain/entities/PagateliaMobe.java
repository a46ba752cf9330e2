package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * A toll device (mobe) of the user, paid from a wallet and optionally tied to a vehicle, with the
 * date its yearly fee started and the date of the next fee.
 */
public class PagateliaMobe implements Serializable {

    private Long idd;
    private String serialNumber;
    private boolean active;
    private Wallet wallet;
    private Vehicle vehicle;
    private ZonedDateTime startFeeDate;
    private ZonedDateTime nextFeeDate;

    public Long getIdd() {
        return idd;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public boolean isActive() {
        return active;
    }

    public Wallet getWallet() {
        return wallet;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public Long getVehicleIdd() {
        return vehicle == null ? null : vehicle.getIdd();
    }

    public boolean hasVehicle() {
        return vehicle != null;
    }

    public ZonedDateTime getStartFeeDate() {
        return startFeeDate;
    }

    public ZonedDateTime getNextFeeDate() {
        return nextFeeDate;
    }
}
