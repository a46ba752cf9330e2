/*
 * Declares every analytics call the app makes, in two groups. The first is events for single user
 * actions such as payments, banner views and clicks, consent-screen choices, parking detail
 * buttons, rating, wallet recharge and tutorial paging. The second is update methods that set
 * properties of the user. EventTrackerImp implements it by writing each call to the app log.
 */
package com.belbetec.belbetec.util.trackers;

import com.belbetec.belbetec.domain.entities.Location;
import com.belbetec.belbetec.domain.entities.Money;

import java.util.Date;

/**
 * Reports user actions and user properties for analytics.
 */
public interface EventTracker {

    void sendPaymentButtonClick(String actionName);

    void sendRegisterEvent(boolean isSocialLogin);

    void sendBannerVisualizationEvent(String screenName, String campaignName);

    void sendBannerClickedEvent(String screenName, String campaignName);

    /**
     * The privacy-consent calls carry no values; each one is told apart only by which method is
     * called.
     */
    void sendGdprClickAcceptAllConditions();

    void sendGdprClickAcceptCommunications();

    void sendGdprClickAcceptOnlyGdpr();

    void sendGdprClickAcceptProfiling();

    void sendGdprClickAcceptThirdParties();

    void sendGdprClickBackToAcceptAll();

    void sendGdprClickConfigurePrivacySettings();

    void sendGdprClickContactSupport();

    void sendGdprClickDeclineCommunications();

    void sendGdprClickDeclineOnlyGdpr();

    void sendGdprClickDeclineProfiling();

    void sendGdprClickDeclineThirdParties();

    void sendGdprClickOtherOptions();

    /**
     * The three Go and Park clicks take the same seven arguments, which describe the parking the
     * user was looking at.
     */
    void sendOpenNowClickOnGoAndPark(Long parkingId, String parkingName, boolean isAirportParking,
                                     boolean isTruckParking, boolean isSharedParking, boolean hasGoAndPark,
                                     boolean hasGoAndParkFast);

    void sendNumberPlatesClickOnGoAndPark(Long parkingId, String parkingName, boolean isAirportParking,
                                          boolean isTruckParking, boolean isSharedParking, boolean hasGoAndPark,
                                          boolean hasGoAndParkFast);

    void sendHowToGetThereClickOnGoAndPark(Long parkingId, String parkingName, boolean isAirportParking,
                                           boolean isTruckParking, boolean isSharedParking, boolean hasGoAndPark,
                                           boolean hasGoAndParkFast);

    /**
     * Long, Integer and object arguments are references, so callers may pass null, and the
     * implementation then logs the text null.
     */
    void sendPayByAppRotationPaidEvent(Long parkingId, boolean isAirportParking, boolean isTruckParking,
                                       Date startDate, Date endDate, Money totalAmount);

    void sendSerTicketPaidEvent(Long ticketId, Long serTownId, Long serZoneId, Long serRateId,
                                Location location, Money totalAmount, Integer stayDurationMinutes);

    /**
     * @param faceLabelResource string resource naming the satisfaction level chosen
     */
    void sendRateAppEvent(int faceLabelResource);

    void sendRechargeWalletEvent(Money amount);

    void sendVehicleInspectionStationSelected(Long stationId);

    void sendWelcomeTutorialPagerScrolled(int position);

    /**
     * The update methods describe the user rather than an action; the implementation marks them
     * with a user_property prefix.
     */
    void updateUserHasViatPreference(boolean hasViat);

    void updateUserIsPlusDriverPreference(boolean isPlusDriver);

    void updateUserPrivacyPreferences(boolean sendAdvertisingNotifications, boolean profileForAdvertising,
                                      boolean shareAdvertisingDataWithThirdParties);
}
