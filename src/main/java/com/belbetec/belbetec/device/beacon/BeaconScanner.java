package com.belbetec.belbetec.device.beacon;

import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Driver of the device's beacon radio. This is a plain stand-in: no beacon radio is driven, so a
 * scan never reports a beacon.
 */
@Singleton
public class BeaconScanner {

    /**
     * Receives the beacons the scan sees appear and disappear.
     */
    public interface Listener {

        void onBeaconDetected(String beaconSerial);

        void onBeaconLost(String beaconSerial);
    }

    private Set<String> beaconSerials;
    private Listener listener;

    @Inject
    public BeaconScanner() {
    }

    /**
     * Watches for the beacons with these serials, replacing any previous scan.
     */
    public synchronized void startScan(Set<String> beaconSerials, Listener listener) {
        this.beaconSerials = beaconSerials;
        this.listener = listener;
    }
}
