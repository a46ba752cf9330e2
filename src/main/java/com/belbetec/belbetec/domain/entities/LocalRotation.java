package com.belbetec.belbetec.domain.entities;

import java.util.List;

/**
 * A rotation just created on this device for an entry that is about to be opened.
 */
public class LocalRotation extends Rotation {

    public LocalRotation(Long idd, String localIdd, Parking parking, Vehicle vehicle,
                         ZonedDateTime startDate, ZonedDateTime endDate,
                         List<Door> intermediateDoorList, List<Door> serviceDoorList,
                         Money totalAmount) {
        super(idd, localIdd, parking, vehicle, startDate, endDate, intermediateDoorList,
                serviceDoorList, totalAmount);
    }
}
