package com.belbetec.belbetec.device.location;

import com.belbetec.belbetec.domain.entities.Location;

/**
 * Location sensor of the device.
 */
public interface DeviceLocation {

    /**
     * The most recent fix the device has, or null when there is none (location off or not
     * permitted).
     */
    Location getLastKnownLocation();
}
