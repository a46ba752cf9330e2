package com.belbetec.belbetec.data.datasources.device.info;

/**
 * Facts about the device the app runs on.
 */
public interface DeviceInfoDataSource {

    /**
     * Advertising id of the device, or null when none is available.
     */
    String getAdversingId();

    /**
     * Current locale as an RFC 3066 language tag, e.g. "es-ES".
     */
    String getLocaleRfc3066();

    /**
     * Stable identifier of this device installation.
     */
    String getDeviceIdentifier();

    /**
     * Human readable description of the device (maker, model, OS version). May do slow work, so
     * call it off the main thread.
     */
    String getDeviceDescriptionSlow();

    boolean hasNfcCapability();

    /**
     * Whether the device shows signs of being rooted (a su binary or a test-keys build).
     */
    boolean isDeviceRooted();
}
