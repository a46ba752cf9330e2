/*
 * Turns each tracker call into one debug log line: an event name, then key=value pairs in argument
 * order. All methods funnel into logEvent. The three Go and Park clicks first pass through
 * logGoAndParkClick so they share keys, money values go through formatMoney, and user-property
 * updates carry a user_property: prefix on the name. Context is used only to turn the rating label
 * resource into text.
 */
package com.belbetec.belbetec.util.trackers;

import android.content.Context;

import com.belbetec.belbetec.domain.entities.Location;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.util.logger.Logger;

import java.util.Date;

import javax.inject.Inject;

/**
 * EventTracker of the app. Each event goes to the app log as its name followed by its values;
 * no analytics service is contacted.
 */
public class EventTrackerImp implements EventTracker {

    /**
     * Every event shares this tag, so one log filter shows them all.
     */
    private static final String TAG = "Events";

    private final Context context;

    @Inject
    public EventTrackerImp(Context context) {
        this.context = context;
    }

    @Override
    public void sendPaymentButtonClick(String actionName) {
        // Example: actionName "pay" logs payment_button_click action_name=pay, and a null name
        // logs action_name=null.
        logEvent("payment_button_click", "action_name", actionName);
    }

    @Override
    public void sendRegisterEvent(boolean isSocialLogin) {
        // Booleans print as true or false, e.g. register_event is_social_login=true.
        logEvent("register_event", "is_social_login", isSocialLogin);
    }

    @Override
    public void sendBannerVisualizationEvent(String screenName, String campaignName) {
        logEvent("banner_visualization_event", "screen_name", screenName, "campaign_name", campaignName);
    }

    @Override
    public void sendBannerClickedEvent(String screenName, String campaignName) {
        logEvent("banner_clicked_event", "screen_name", screenName, "campaign_name", campaignName);
    }

    @Override
    public void sendGdprClickAcceptAllConditions() {
        // With no pairs, the line is just the event name.
        logEvent("gdpr_click_accept_all_conditions");
    }

    @Override
    public void sendGdprClickAcceptCommunications() {
        logEvent("gdpr_click_accept_communications");
    }

    @Override
    public void sendGdprClickAcceptOnlyGdpr() {
        logEvent("gdpr_click_accept_only_gdpr");
    }

    @Override
    public void sendGdprClickAcceptProfiling() {
        logEvent("gdpr_click_accept_profiling");
    }

    @Override
    public void sendGdprClickAcceptThirdParties() {
        logEvent("gdpr_click_accept_third_parties");
    }

    @Override
    public void sendGdprClickBackToAcceptAll() {
        logEvent("gdpr_click_back_to_accept_all");
    }

    @Override
    public void sendGdprClickConfigurePrivacySettings() {
        logEvent("gdpr_click_configure_privacy_settings");
    }

    @Override
    public void sendGdprClickContactSupport() {
        logEvent("gdpr_click_contact_support");
    }

    @Override
    public void sendGdprClickDeclineCommunications() {
        logEvent("gdpr_click_decline_communications");
    }

    @Override
    public void sendGdprClickDeclineOnlyGdpr() {
        logEvent("gdpr_click_decline_only_gdpr");
    }

    @Override
    public void sendGdprClickDeclineProfiling() {
        logEvent("gdpr_click_decline_profiling");
    }

    @Override
    public void sendGdprClickDeclineThirdParties() {
        logEvent("gdpr_click_decline_third_parties");
    }

    @Override
    public void sendGdprClickOtherOptions() {
        logEvent("gdpr_click_other_options");
    }

    @Override
    public void sendOpenNowClickOnGoAndPark(Long parkingId,
            String parkingName,
            boolean isAirportParking,
            boolean isTruckParking,
            boolean isSharedParking,
            boolean hasGoAndPark,
            boolean hasGoAndParkFast) {
        // The same helper serves all three clicks, so their keys and order match and only the
        // event name differs.
        logGoAndParkClick("open_now_click_on_go_and_park", parkingId, parkingName,
                isAirportParking, isTruckParking, isSharedParking, hasGoAndPark, hasGoAndParkFast);
    }

    @Override
    public void sendNumberPlatesClickOnGoAndPark(Long parkingId,
            String parkingName,
            boolean isAirportParking,
            boolean isTruckParking,
            boolean isSharedParking,
            boolean hasGoAndPark,
            boolean hasGoAndParkFast) {
        logGoAndParkClick("number_plates_click_on_go_and_park", parkingId, parkingName,
                isAirportParking, isTruckParking, isSharedParking, hasGoAndPark, hasGoAndParkFast);
    }

    @Override
    public void sendHowToGetThereClickOnGoAndPark(Long parkingId,
            String parkingName,
            boolean isAirportParking,
            boolean isTruckParking,
            boolean isSharedParking,
            boolean hasGoAndPark,
            boolean hasGoAndParkFast) {
        logGoAndParkClick("how_to_get_there_click_on_go_and_park", parkingId, parkingName,
                isAirportParking, isTruckParking, isSharedParking, hasGoAndPark, hasGoAndParkFast);
    }

    private void logGoAndParkClick(String event, Long parkingId, String parkingName, boolean isAirportParking,
            boolean isTruckParking, boolean isSharedParking, boolean hasGoAndPark, boolean hasGoAndParkFast) {
        // Example line: open_now_click_on_go_and_park parking_id=7 parking_name=Centro
        // is_airport_parking=false, followed by the remaining four flags in this order.
        logEvent(event, "parking_id", parkingId, "parking_name", parkingName,
                "is_airport_parking", isAirportParking, "is_truck_parking", isTruckParking,
                "is_shared_parking", isSharedParking, "has_go_and_park", hasGoAndPark,
                "has_go_and_park_fast", hasGoAndParkFast);
    }

    @Override
    public void sendPayByAppRotationPaidEvent(Long parkingId,
            boolean isAirportParking,
            boolean isTruckParking,
            Date startDate,
            Date endDate,
            Money totalAmount) {
        // Dates are written with Date.toString, in the device's default time zone; a null date
        // logs null.
        logEvent("pay_by_app_rotation_paid_event", "parking_id", parkingId,
                "is_airport_parking", isAirportParking, "is_truck_parking", isTruckParking,
                "start_date", startDate, "end_date", endDate, "total_amount", formatMoney(totalAmount));
    }

    @Override
    public void sendSerTicketPaidEvent(Long ticketId,
            Long serTownId,
            Long serZoneId,
            Long serRateId,
            Location location,
            Money totalAmount,
            Integer stayDurationMinutes) {
        // location appears through its own toString; the four ids and the duration may be null and
        // then log null.
        logEvent("ser_ticket_paid_event", "ticket_id", ticketId, "ser_town_id", serTownId,
                "ser_zone_id", serZoneId, "ser_rate_id", serRateId, "location", location,
                "total_amount", formatMoney(totalAmount), "stay_duration_minutes", stayDurationMinutes);
    }

    @Override
    public void sendRateAppEvent(int faceLabelResource) {
        // The resource is resolved to its display text before logging, so the line shows the label
        // in the current language. An id that is not a string resource makes getString throw
        // Resources.NotFoundException.
        logEvent("rate_app", "face_label", context.getString(faceLabelResource));
    }

    @Override
    public void sendRechargeWalletEvent(Money amount) {
        logEvent("recharge_wallet", "amount", formatMoney(amount));
    }

    @Override
    public void sendVehicleInspectionStationSelected(Long stationId) {
        logEvent("vehicle_inspection_station_selected", "station_id", stationId);
    }

    @Override
    public void sendWelcomeTutorialPagerScrolled(int position) {
        logEvent("welcome_tutorial_pager_scrolled", "position", position);
    }

    @Override
    public void updateUserHasViatPreference(boolean hasViat) {
        // The user_property: prefix sets the three preference updates apart from events in the
        // log.
        logEvent("user_property:user_has_viat_preference", "has_viat", hasViat);
    }

    @Override
    public void updateUserIsPlusDriverPreference(boolean isPlusDriver) {
        logEvent("user_property:user_is_plus_driver_preference", "is_plus_driver", isPlusDriver);
    }

    @Override
    public void updateUserPrivacyPreferences(boolean sendAdvertisingNotifications, boolean profileForAdvertising,
                                             boolean shareAdvertisingDataWithThirdParties) {
        // Three pairs, one per privacy choice, are logged together in a single line.
        logEvent("user_property:user_privacy_preferences",
                "send_advertising_notifications", sendAdvertisingNotifications,
                "profile_for_advertising", profileForAdvertising,
                "share_advertising_data_with_third_parties", shareAdvertisingDataWithThirdParties);
    }

    /**
     * Logs name followed by key=value pairs taken two by two from keysAndValues.
     */
    private void logEvent(String name, Object... keysAndValues) {
        StringBuilder line = new StringBuilder(name);
        // The condition i + 1 < length takes only complete pairs: ("a", 1, "b") logs name a=1 and
        // drops the unpaired b, and no arguments leaves the bare name.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            // StringBuilder.append(Object) goes through String.valueOf, so null keys or values
            // print as null instead of throwing.
            line.append(' ').append(keysAndValues[i]).append('=').append(keysAndValues[i + 1]);
        }
        Logger.log(TAG, line.toString());
    }

    private static String formatMoney(Money money) {
        // No money, or money without an amount, yields null, which logEvent prints as null.
        if (money == null || money.getAmount() == null) {
            return null;
        }
        // The stored amount is shifted left by getDecimals places: 1250 with 2 decimals becomes
        // 12.5 in value, printed by toPlainString without an exponent, then a space and the
        // currency. Math.max keeps a negative decimals count from moving the point right.
        return java.math.BigDecimal.valueOf(money.getAmount()).movePointLeft(Math.max(money.getDecimals(), 0))
                .toPlainString() + " " + money.getCurrency();
    }
}
