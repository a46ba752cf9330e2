package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * Where the user left the car inside a parking (a note and a photo), for one parking contract.
 */
public class ParkingContractParkInfo implements Serializable {

    private String idd;
    private String description;
    private String photoPath;

    /**
     * @param idd the local id of the parking contract it belongs to
     */
    public ParkingContractParkInfo(String idd, String description, String photoPath) {
        this.idd = idd;
        this.description = description;
        this.photoPath = photoPath;
    }

    public String getIdd() {
        return idd;
    }

    public String getDescription() {
        return description;
    }

    public String getPhotoPath() {
        return photoPath;
    }
}
