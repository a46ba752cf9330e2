package com.belbetec.belbetec.domain.entities;

import java.util.List;

/**
 * A pay-per-use stay in a parking. The end date stays null while the vehicle is inside.
 */
public class Rotation extends ParkingContract {

    private Money totalAmount;

    public Rotation(Long idd, String localIdd, Parking parking, Vehicle vehicle,
                    ZonedDateTime startDate, ZonedDateTime endDate,
                    List<Door> intermediateDoorList, List<Door> serviceDoorList,
                    Money totalAmount) {
        super(idd, localIdd, parking, vehicle, startDate, endDate, intermediateDoorList,
                serviceDoorList);
        this.totalAmount = totalAmount;
    }

    public Money getTotalAmount() {
        return totalAmount;
    }
}
