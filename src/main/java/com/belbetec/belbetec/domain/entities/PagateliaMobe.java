package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * A toll device (mobe) of the user, paid from a wallet and optionally tied to a vehicle.
 */
public class PagateliaMobe implements Serializable {

    private Long idd;
    private String serialNumber;
    private boolean active;
    private Wallet wallet;
    private Long vehicleIdd;

    public PagateliaMobe(Long idd, String serialNumber, boolean active, Wallet wallet,
                         Long vehicleIdd) {
        this.idd = idd;
        this.serialNumber = serialNumber;
        this.active = active;
        this.wallet = wallet;
        this.vehicleIdd = vehicleIdd;
    }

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

    public Long getVehicleIdd() {
        return vehicleIdd;
    }

    public boolean hasVehicle() {
        return vehicleIdd != null;
    }
}
