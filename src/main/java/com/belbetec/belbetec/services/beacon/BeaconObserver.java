/*
 * Reads the door beacons from remote configuration on the executor and starts the scanner for
 * their serial numbers. A detection must pass three checks in order: the serial is in the loaded
 * list, the keychain reports no recent foreground record for it, and a stored parking contract
 * matches the beacon's parking. Only then is the record saved and the notification sent. Losing a
 * beacon removes its notification. The beacon list is the only state shared between threads, and
 * it is read and written under this object's lock.
 */
package com.belbetec.belbetec.services.beacon;

import com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSource;
import com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSourceError;
import com.belbetec.belbetec.data.datasources.keychain.cachecriteria.NotNullCriteria;
import com.belbetec.belbetec.data.datasources.keychain.cachecriteria.TtlCriteria;
import com.belbetec.belbetec.data.datasources.notifications.AndroidLocalNotificationsDataSource;
import com.belbetec.belbetec.data.datasources.notifications.NotificationsDataSource;
import com.belbetec.belbetec.data.datasources.remoteconfig.RemoteConfigDataSource;
import com.belbetec.belbetec.device.beacon.BeaconScanner;
import com.belbetec.belbetec.domain.entities.Contract;
import com.belbetec.belbetec.domain.entities.ParkingContract;
import com.belbetec.belbetec.domain.entities.remoteconfig.NearbyBeacon;
import com.belbetec.belbetec.domain.executor.Executor;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Watches for the parking-door beacons listed in the remote configuration. When the user comes
 * near one at a parking where they hold a contract, a notification offers to open that door; the
 * same beacon is not notified again for the notification's lifetime.
 */
@Singleton
public class BeaconObserver implements BeaconScanner.Listener {

    private final BeaconScanner beaconScanner;
    private final RemoteConfigDataSource remoteConfigDataSource;
    private final KeyChainDataSource keyChainDataSource;
    private final NotificationsDataSource notificationsDataSource;
    private final Executor executor;

    /**
     * Null until the background read in startBeaconDetection finishes, so detections before then
     * are ignored.
     */
    private List<NearbyBeacon> nearbyBeacons;
    /**
     * Set before the background read, so a later call never retries, even when the list was empty
     * and no scan started.
     */
    private boolean started;

    @Inject
    public BeaconObserver(BeaconScanner beaconScanner, RemoteConfigDataSource remoteConfigDataSource,
                          KeyChainDataSource keyChainDataSource, NotificationsDataSource notificationsDataSource,
                          Executor executor) {
        this.beaconScanner = beaconScanner;
        this.remoteConfigDataSource = remoteConfigDataSource;
        this.keyChainDataSource = keyChainDataSource;
        this.notificationsDataSource = notificationsDataSource;
        this.executor = executor;
    }

    /**
     * Starts watching once; later calls do nothing. The beacon list is read off the main thread.
     */
    public synchronized void startBeaconDetection() {
        if (started) {
            return;
        }
        started = true;
        executor.run(() -> {
            List<NearbyBeacon> beacons = remoteConfigDataSource.getNearbyBeaconList();
            // Serials go into a set, so a duplicate in the configuration is scanned once.
            // findBeacon then returns the first list entry with that serial.
            Set<String> serials = new HashSet<>();
            for (NearbyBeacon beacon : beacons) {
                serials.add(beacon.getBeaconSerial());
            }
            synchronized (BeaconObserver.this) {
                nearbyBeacons = beacons;
            }
            // With no serials the scanner is never started, and this observer receives no
            // callbacks.
            if (!serials.isEmpty()) {
                beaconScanner.startScan(serials, BeaconObserver.this);
            }
        });
    }

    @Override
    public void onBeaconDetected(String beaconSerial) {
        NearbyBeacon beacon = findBeacon(beaconSerial);
        // Unknown serials stop here, as do serials the keychain still reports as recently
        // notified.
        if (beacon == null || wasNotifiedRecently(beaconSerial)) {
            return;
        }
        // The contract check comes before the record is saved. A beacon at a parking without a
        // contract therefore leaves no record and is checked again on every detection.
        ParkingContract contract = findContractAtParking(beacon.getParkingIdd());
        if (contract == null) {
            return;
        }
        try {
            keyChainDataSource.saveBeaconDetectedInForeground(beaconSerial);
        } catch (KeyChainDataSourceError ignored) {
            // Without the record the beacon may be notified again; nothing else depends on it.
        }
        notificationsDataSource.sendLocalNotificationForNearbyBeacon(beacon, contract);
    }

    @Override
    public void onBeaconLost(String beaconSerial) {
        notificationsDataSource.removeNotificationForNearbyBeacon(beaconSerial);
    }

    private synchronized NearbyBeacon findBeacon(String beaconSerial) {
        if (nearbyBeacons == null) {
            return null;
        }
        for (NearbyBeacon beacon : nearbyBeacons) {
            if (Objects.equals(beacon.getBeaconSerial(), beaconSerial)) {
                return beacon;
            }
        }
        return null;
    }

    private boolean wasNotifiedRecently(String beaconSerial) {
        try {
            // The lookup is bounded by a TtlCriteria built from the nearby-notification timeout. A
            // keychain error counts as not notified, so the notification still goes out.
            return keyChainDataSource.getLastBeaconEventInForeground(beaconSerial,
                    new TtlCriteria(AndroidLocalNotificationsDataSource.NEARBY_NOTIFICATION_TIMEOUT));
        } catch (KeyChainDataSourceError e) {
            return false;
        }
    }

    /**
     * The user's stored contract at that parking, or null.
     */
    private ParkingContract findContractAtParking(Long parkingId) {
        // Contracts come from the keychain. The first ParkingContract whose parking id equals
        // parkingId wins; other contract types and contracts without a parking are skipped.
        try {
            List<Contract> contracts = keyChainDataSource.getMyContracts(new NotNullCriteria());
            if (contracts == null) {
                return null;
            }
            for (Contract contract : contracts) {
                if (contract instanceof ParkingContract) {
                    ParkingContract parkingContract = (ParkingContract) contract;
                    // Objects.equals lets a null parking id match a parking whose id is also null.
                    if (parkingContract.getParking() != null && Objects.equals(parkingContract.getParking().getIdd(), parkingId)) {
                        return parkingContract;
                    }
                }
            }
        } catch (KeyChainDataSourceError noContractsStored) {
            // No stored contracts: nothing to open.
        }
        return null;
    }
}
