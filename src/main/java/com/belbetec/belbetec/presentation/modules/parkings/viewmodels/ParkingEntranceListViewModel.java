package com.belbetec.belbetec.presentation.modules.parkings.viewmodels;

import android.location.Location;

import com.belbetec.belbetec.domain.entities.ParkingEntrance;

import java.util.ArrayList;
import java.util.List;

/**
 * The entrances of a parking, which one is selected (the one given, else the first) and, when the
 * user position is known, how far each one is.
 */
public class ParkingEntranceListViewModel {

    private final List<ParkingEntrance> parkingEntrances;
    private final String parkingEntranceSelectedId;
    private final com.belbetec.belbetec.domain.entities.Location userLocation;

    /**
     * @param parkingEntranceSelectedId id of the entrance to select; null selects the first
     * @param userLocation              null when the user position is unknown
     */
    public ParkingEntranceListViewModel(List<ParkingEntrance> parkingEntrances, String parkingEntranceSelectedId,
                                        com.belbetec.belbetec.domain.entities.Location userLocation) {
        this.parkingEntrances = parkingEntrances == null ? new ArrayList<>() : parkingEntrances;
        this.parkingEntranceSelectedId = parkingEntranceSelectedId;
        this.userLocation = userLocation;
    }

    public List<ParkingEntrance> getParkingEntrances() {
        return parkingEntrances;
    }

    /**
     * Null when the parking has no entrances.
     */
    public ParkingEntrance getSelectedParkingEntrance() {
        for (ParkingEntrance parkingEntrance : parkingEntrances) {
            if (parkingEntranceSelectedId != null
                    && parkingEntranceSelectedId.equals(String.valueOf(parkingEntrance.getIdd()))) {
                return parkingEntrance;
            }
        }
        return parkingEntrances.isEmpty() ? null : parkingEntrances.get(0);
    }

    /**
     * Straight-line distance in metres from the user to the entrance; null when either position is
     * unknown.
     */
    public Float getDistanceTo(ParkingEntrance parkingEntrance) {
        if (userLocation == null || parkingEntrance == null || parkingEntrance.getLocation() == null) {
            return null;
        }
        float[] results = new float[1];
        Location.distanceBetween(userLocation.getLatitude(), userLocation.getLongitude(),
                parkingEntrance.getLocation().getLatitude(), parkingEntrance.getLocation().getLongitude(), results);
        return results[0];
    }
}
