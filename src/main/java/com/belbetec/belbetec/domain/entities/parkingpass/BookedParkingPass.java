/*
 * Adds pass counts, a price and a cancellable flag to the shared parking contract, all set once in
 * the constructor. The contract fields go to the superclass. canOpenNow combines the inherited
 * active-period and presence checks with the local count of remaining passes to decide whether a
 * door may open.
 */
package com.belbetec.belbetec.domain.entities.parkingpass;

import com.belbetec.belbetec.domain.entities.Door;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.entities.Parking;
import com.belbetec.belbetec.domain.entities.ParkingContract;
import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.entities.ZonedDateTime;

import java.util.List;

/**
 * A bundle of parking entries bought for a vehicle. Each entry consumes one pass.
 */
public class BookedParkingPass extends ParkingContract {

    /**
     * Total passes bought; numAvailablePasses is how many of them are left. Both are boxed
     * Integers and may be null.
     */
    private Integer numPasses;
    private Integer numAvailablePasses;
    private Money price;
    private boolean cancellable;

    public BookedParkingPass(Long idd, String localIdd, Parking parking, Vehicle vehicle,
                             ZonedDateTime startDate, ZonedDateTime endDate,
                             List<Door> intermediateDoorList, List<Door> serviceDoorList,
                             Integer numPasses, Integer numAvailablePasses, Money price,
                             boolean cancellable) {
        // Java requires the superclass call first, so the contract data is stored before the pass
        // fields are set.
        super(idd, localIdd, parking, vehicle, startDate, endDate, intermediateDoorList,
                serviceDoorList);
        this.numPasses = numPasses;
        this.numAvailablePasses = numAvailablePasses;
        this.price = price;
        this.cancellable = cancellable;
    }

    public Integer getNumPasses() {
        return numPasses;
    }

    public Integer getNumAvailablePasses() {
        return numAvailablePasses;
    }

    public Money getPrice() {
        return price;
    }

    public boolean isCancellable() {
        return cancellable;
    }

    /**
     * Doors open while the pass is active and either the vehicle is inside (to leave) or a pass
     * is left (to enter).
     */
    public boolean canOpenNow() {
        // Outside the active period nothing opens, whatever the pass count or the vehicle's
        // position.
        if (!isActiveNow(null)) {
            return false;
        }
        // When getIsCurrentlyIn is true the door opens even with no passes left; otherwise a null
        // count is treated as none. E.g. not inside with 2 left gives true, not inside with 0 or
        // null gives false, inside with 0 gives true.
        return getIsCurrentlyIn() || (numAvailablePasses != null && numAvailablePasses > 0);
    }
}
