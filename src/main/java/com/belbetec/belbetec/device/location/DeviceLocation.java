package com.belbetec.belbetec.device.location;

/**
 * Location sensor of the device. Nothing in the app reads it through this type yet.
 */
public interface DeviceLocation {
}
