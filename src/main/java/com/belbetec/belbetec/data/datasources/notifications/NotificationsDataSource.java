/*
 * Declares every notification operation the data layer can call; most take the id of the entity
 * concerned plus a title and description, a few take domain objects or nothing, and two remove a
 * posted notification by key.
 */
package com.belbetec.belbetec.data.datasources.notifications;

import com.belbetec.belbetec.domain.entities.ParkingContract;
import com.belbetec.belbetec.domain.entities.remoteconfig.NearbyBeacon;

/**
 * Posts the app's local notifications. Each one opens the screen of the entity it is about.
 */
public interface NotificationsDataSource {

    void sendLocalNotification(String title, String description);

    void sendLocalNotificationForTicket(String ticketId, String title, String description);

    void createRemoteNotificationsChannel();

    void sendLocalNotificationForFine(String bulletinNumber, String townId, String title, String description);

    void sendLocalNotificationForRetreat(String id, String title, String description);

    /**
     * Five ids arrive as plain strings in this fixed order, so swapping two of them still compiles
     * but mixes up which stay, booking or pass is meant.
     */
    void sendLocalNotificationForAutoOpen(String startStay, String idRotation, String idBooking, String idContract,
                                          String idBookedParkingPass, String title, String description);

    void sendLocalNotificationForBookingAboutToStart(String bookingId, String title, String description);

    void sendLocalNotificationForRefuelTicketUsed(String id, String title, String description);

    void sendLocalNotificationForPostRefuelOrder(String id, String title, String description);

    /**
     * Identifies the station and an error code rather than an order id, unlike the plain
     * post-refuel order notification.
     */
    void sendLocalNotificationForPostRefuelOrderError(String idPetrolStation, String codeError, String title, String description);

    /**
     * No title or description is passed, so the text must be built from the beacon and contract
     * objects.
     */
    void sendLocalNotificationForNearbyBeacon(NearbyBeacon nearbyBeacon, ParkingContract parkingContract);

    /**
     * Receives only the beacon serial, so a posted beacon notification has to be findable from
     * that serial alone.
     */
    void removeNotificationForNearbyBeacon(String beaconSerial);

    void sendLocalNotificationForNearParkings();

    void sendLocalNotificationForChargingBookingFinished(String walletMovementId, String title, String description);

    void sendLocalNotificationForVehicleInspectionBookingAboutToStart(String bookingId, String title, String description);

    void sendLocalNotificationForNonActiveSeasonTicketContractOutOfHourStay(String contractId, String title, String description);

    void sendLocalNotificationForBookedParkingPassOutOfHourStay(String bookedParkingPassId, String title, String description);

    void sendLocalNotificationForActiveSeasonTicketContractOutOfHourStay(String contractId, String title, String description);

    void sendLocalNotificationForRotationOpenTooLong(String rotationId, String title, String description);

    void sendLocalNotificationForWorkshopBookingAwaitingPayment(String workshopBookingId, String title, String description);

    /**
     * Takes a Long while the matching send method takes a String id, so callers must convert both
     * to the same key.
     */
    void removeNotificationForWorkshopBookingAwaitingPayment(Long workshopBookingId);

    void sendLocalNotificationForBookingFinished(String bookingId, String title, String description);

    void sendLocalNotificationForBookingEnding(String bookingId, String title, String description);

    void sendLocalNotificationForPlusDriverUpdate(String title, String description);

    void sendLocalNotificationForParkSiteSavedLongTime(String title, String description);
}
