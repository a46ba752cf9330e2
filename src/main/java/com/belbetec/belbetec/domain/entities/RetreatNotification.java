package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * A notice that a vehicle was towed away: the vehicle's plate, the place it was taken to (its
 * description and position) and the notice's title and text.
 */
public class RetreatNotification implements Serializable {

    private String idd;
    private String numberPlate;
    private String newLocationDescription;
    private Location newLocation;
    private String title;
    private String description;

    public RetreatNotification(String idd) {
        this.idd = idd;
    }

    public RetreatNotification(String idd, String numberPlate, String newLocationDescription, Location newLocation,
                               String title, String description) {
        this.idd = idd;
        this.numberPlate = numberPlate;
        this.newLocationDescription = newLocationDescription;
        this.newLocation = newLocation;
        this.title = title;
        this.description = description;
    }

    public String getIdd() {
        return idd;
    }

    public String getNumberPlate() {
        return numberPlate;
    }

    public String getNewLocationDescription() {
        return newLocationDescription;
    }

    public Location getNewLocation() {
        return newLocation;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
