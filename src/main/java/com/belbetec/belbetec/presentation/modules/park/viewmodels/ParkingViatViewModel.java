package com.belbetec.belbetec.presentation.modules.park.viewmodels;

import com.belbetec.belbetec.domain.entities.Media;
import com.belbetec.belbetec.domain.entities.Parking;

/**
 * A parking where Via-T (toll tag) opens the gates: its id, name, address and first image.
 */
public class ParkingViatViewModel {

    private final Parking parking;

    public ParkingViatViewModel(Parking parking) {
        this.parking = parking;
    }

    public Long getParkingId() {
        return parking.getIdd();
    }

    public String getName() {
        return parking.getName();
    }

    public String getAddress() {
        return parking.getEntranceAddress();
    }

    /**
     * Null when the parking has no image.
     */
    public String getImageUrl() {
        if (parking.getMediaList() == null || parking.getMediaList().isEmpty()) {
            return null;
        }
        Media media = parking.getMediaList().get(0);
        return media.getMediumSizeUrl();
    }
}
