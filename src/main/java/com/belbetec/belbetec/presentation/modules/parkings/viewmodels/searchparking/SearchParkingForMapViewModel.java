/*
 * Wraps a parking for one map marker. Id, name, location and entrances are read live from the
 * parking, while the price is a text the caller has already formatted.
 */
package com.belbetec.belbetec.presentation.modules.parkings.viewmodels.searchparking;

import com.belbetec.belbetec.domain.entities.Location;
import com.belbetec.belbetec.domain.entities.Parking;
import com.belbetec.belbetec.domain.entities.ParkingEntrance;

import java.util.ArrayList;
import java.util.List;

/**
 * One parking of the search results map: where its marker goes and the price shown on it.
 */
public class SearchParkingForMapViewModel {

    private final Parking parking;
    /**
     * Stored ready to display; nothing here formats it.
     */
    private final String price;

    public SearchParkingForMapViewModel(Parking parking, String price) {
        this.parking = parking;
        this.price = price;
    }

    public Long getParkingId() {
        return parking.getIdd();
    }

    public String getName() {
        return parking.getName();
    }

    public Location getLocation() {
        return parking.getLocation();
    }

    public String getPrice() {
        return price;
    }

    public List<ParkingEntrance> getParkingEntrances() {
        // A null entrance list becomes a new empty list, so callers can iterate it without a null
        // check.
        return parking.getParkingEntrances() == null ? new ArrayList<>() : parking.getParkingEntrances();
    }
}
