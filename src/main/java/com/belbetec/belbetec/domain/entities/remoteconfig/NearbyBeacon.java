/*
 * Links a beacon serial to the parking and door it sits at, together with the parking name and the
 * door type. All values are set once in the constructor and read through getters.
 */
package com.belbetec.belbetec.domain.entities.remoteconfig;

import com.belbetec.belbetec.domain.entities.Door;

import java.io.Serializable;

/**
 * A Bluetooth beacon placed at a parking door; being near it offers to open the door.
 */
public class NearbyBeacon implements Serializable {

    /**
     * The serial is what a scanned beacon is matched against to find this entry.
     */
    private String beaconSerial;
    private Long parkingIdd;
    private String parkingName;
    /**
     * Door id and door type describe the single door at this beacon; the parking id and name
     * identify where that door is.
     */
    private Long doorIdd;
    private Door.Type doorType;

    public NearbyBeacon(String beaconSerial, Long parkingIdd, String parkingName, Long doorIdd,
                        Door.Type doorType) {
        this.beaconSerial = beaconSerial;
        this.parkingIdd = parkingIdd;
        this.parkingName = parkingName;
        this.doorIdd = doorIdd;
        this.doorType = doorType;
    }

    public String getBeaconSerial() {
        return beaconSerial;
    }

    public Long getParkingIdd() {
        return parkingIdd;
    }

    public String getParkingName() {
        return parkingName;
    }

    public Long getDoorIdd() {
        return doorIdd;
    }

    public Door.Type getDoorType() {
        return doorType;
    }
}
