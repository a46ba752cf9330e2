/*
 * Turns a DomainError into the text shown to the user. getMessageFromError tests the error's
 * runtime type in a fixed order, and the first match wins. A match either returns a string
 * resource, fills a format template with data read from the error (minutes, references, names), or
 * hands off to a helper. One helper picks between two pending-debt templates, one switches on a
 * promo-code error's kind, and one maps the many kinds of a simple error to a resource id. The
 * Context resolves every resource, while the collaborators render durations and money, and an
 * unrecognised type yields an empty string.
 */
package com.belbetec.belbetec.ui.errorhandling.errortranslator;

import android.content.Context;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.config.Config;
import com.belbetec.belbetec.domain.error.BookingExcededAdvanceTimeDomainError;
import com.belbetec.belbetec.domain.error.BookingMaxTimeExcededDomainError;
import com.belbetec.belbetec.domain.error.BookingMinTimeNotReachedDomainError;
import com.belbetec.belbetec.domain.error.BookingPromoCodeDomainError;
import com.belbetec.belbetec.domain.error.BookingPromoCodeMinAmountDomainError;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.error.PendingDebtDomainError;
import com.belbetec.belbetec.domain.error.PendingDepositDomainError;
import com.belbetec.belbetec.domain.error.SimpleDomainError;
import com.belbetec.belbetec.domain.error.StepsTextDomainError;
import com.belbetec.belbetec.domain.error.UpdateRequiredDomainError;
import com.belbetec.belbetec.domain.error.WorkshopBookingWrongProductForVehicleDomainError;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.util.MinutesItemizer;

import javax.inject.Inject;

/**
 * Its fields are assigned only in the constructor, so each result depends only on the error passed
 * in and the injected collaborators.
 */
public class ErrorTranslatorImp implements ErrorTranslator {

    /**
     * The injector builds instances through this package-private constructor and passes the five
     * collaborators in this order.
     */
    @Inject
    ErrorTranslatorImp(Context context, MinutesItemizer minutesItemizer, CurrencyCollaborator currencyCollaborator,
                       Config config, Identity identity) {
        // No collaborator is checked for null here, so a null one only fails when a branch that
        // uses it runs.
        this.context = context;
        this.minutesItemizer = minutesItemizer;
        this.currencyCollaborator = currencyCollaborator;
        this.config = config;
        this.identity = identity;
    }

    /**
     * context resolves every string resource; minutesItemizer and currencyCollaborator render
     * durations and money, and config supplies the support e-mail.
     */
    private Context context;
    private MinutesItemizer minutesItemizer;
    private CurrencyCollaborator currencyCollaborator;
    private Config config;
    private Identity identity;

    /**
     * Checks run top to bottom and each returns at once, so an object that is an instance of more
     * than one listed type gets the message of the earliest matching branch.
     */
    @Override
    public String getMessageFromError(DomainError domainError) {
        // Returned unchanged only when none of the type checks below matches.
        String message = "";
        if (domainError instanceof UpdateRequiredDomainError) {
            // A plain resource with no format arguments.
            return context.getString(R.string.app_need_be_updated);
        }

        if (domainError instanceof PendingDebtDomainError) {
            // Delegated because both the template and the number of money amounts depend on
            // whether an auto-recharge amount is present.
            return getMessageFromPendingDebtDomainError((PendingDebtDomainError) domainError);
        }

        if(domainError instanceof StepsTextDomainError){
            // The text comes from the error itself rather than from resources, so whatever
            // getMessage returns is passed through unchanged.
            return domainError.getMessage();
        }

        if (domainError instanceof BookingExcededAdvanceTimeDomainError) {
            // The three booking-time branches share one pattern: the error's minute count goes
            // through formatDaysHoursAndMinsLongFormat and the resulting text fills the template.
            // For example, an error carrying 1500 minutes passes 1500 to the itemizer, and its
            // text is inserted. String.format here applies the default locale to the raw template
            // returned by getString.
            return String.format(context.getString(R.string.error_booking_exceded_advance_time), minutesItemizer.
                    formatDaysHoursAndMinsLongFormat(((BookingExcededAdvanceTimeDomainError) domainError).getMinutes()));
        }

        if (domainError instanceof BookingMaxTimeExcededDomainError) {
            return String.format(context.getString(R.string.error_booking_max_time_exceded), minutesItemizer.
                    formatDaysHoursAndMinsLongFormat(((BookingMaxTimeExcededDomainError) domainError).getMinutes()));
        }

        if (domainError instanceof BookingMinTimeNotReachedDomainError) {
            return String.format(context.getString(R.string.error_booking_min_time_not_reached), minutesItemizer.
                    formatDaysHoursAndMinsLongFormat(((BookingMinTimeNotReachedDomainError) domainError).getMinutes()));
        }

        if (domainError instanceof BookingPromoCodeDomainError) {
            // Promo-code errors carry a kind that selects both the template and its arguments, so
            // the switch lives in its own method.
            return getMessageFromBookingPromoCodeDomainError((BookingPromoCodeDomainError) domainError);
        }

        if (domainError instanceof PendingDepositDomainError) {
            // The deposit reference from the error is substituted into the template as given, with
            // no formatting of its own.
            return String.format(context.getString(R.string.deposit_pending_error), ((PendingDepositDomainError) domainError).getDepositReference());
        }

        if (domainError instanceof WorkshopBookingWrongProductForVehicleDomainError) {
            // The error must return a workshop product, because a null product throws
            // NullPointerException when getName is called on it; the product's name fills the
            // template.
            return String.format(context.getString(R.string.worshop_booking_wrong_product_error), ((WorkshopBookingWrongProductForVehicleDomainError) domainError).getWorkshopProduct().getName());
        }

        if (domainError instanceof SimpleDomainError) {
            // Simple errors are resolved in two steps, kind to resource id and then id to text, so
            // the id can be checked before the text is built.
            int messageResource = getMessageResourceFromSimpleDomainError((SimpleDomainError) domainError);
            // The invalid fine message takes the support e-mail as argument
            if(messageResource == R.string.fine_invalid)
            {
                return String.format(context.getString(R.string.fine_invalid),config.getZendeskEmail());
            }

            // Every other resource id resolves to its text with no format arguments.
            return context.getString(messageResource);
        }

        // Reached only when no branch matched: an error of any other type, or a null error, since
        // instanceof is false for null.
        return message;
    }

    /**
     * The template is chosen by hasAutoRechargeAmount, and each money value is rendered with its
     * currency symbol by the CurrencyCollaborator before substitution.
     */
    private String getMessageFromPendingDebtDomainError(PendingDebtDomainError pendingDebtDomainError) {
        if (pendingDebtDomainError.hasAutoRechargeAmount()) {
            // Three amounts are passed as first, second and third format arguments in the order
            // debt, auto-recharge threshold, recharge amount. For example, a debt of 5, threshold
            // of 10 and recharge of 20 arrive as the rendered 5, 10 and 20 in that order.
            return String.format(context.getString(R.string.error_pending_debt_with_autorecharge),
                    currencyCollaborator.getMoneyAmountFormattedWithSymbolMinDecimals(pendingDebtDomainError.getDebtAmountMoney()),
                    currencyCollaborator.getMoneyAmountFormattedWithSymbolMinDecimals(pendingDebtDomainError.getAutoRechargeThreshold()),
                    currencyCollaborator.getMoneyAmountFormattedWithSymbolMinDecimals(pendingDebtDomainError.getRechargeAmountMoney()));
        } else {
            // Without auto-recharge the threshold is left out, so only the debt and the recharge
            // amount are passed, as first and second arguments.
            return String.format(context.getString(R.string.error_pending_debt_no_autorecharge),
                    currencyCollaborator.getMoneyAmountFormattedWithSymbolMinDecimals(pendingDebtDomainError.getDebtAmountMoney()),
                    currencyCollaborator.getMoneyAmountFormattedWithSymbolMinDecimals(pendingDebtDomainError.getRechargeAmountMoney()));
        }
    }


    /**
     * Each listed kind selects a resource and passes the promo code through the format-argument
     * form of Context.getString. A kind with no case here leaves message empty, so the caller
     * receives an empty string.
     */
    private String getMessageFromBookingPromoCodeDomainError(BookingPromoCodeDomainError domainError) {
        String message = "";
        // getKind must not return null, since switching on a null enum throws
        // NullPointerException.
        switch (domainError.getKind()) {
            case BOOKING_PROMO_CODE_NOT_VALID_COUNTRY:
                message = context.getString(R.string.booking_promo_code_not_valid_country, domainError.getPromoCode());
                break;
            case BOOKING_PROMO_CODE_NOT_VALID_PROVINCE:
                message = context.getString(R.string.booking_promo_code_not_valid_province, domainError.getPromoCode());
                break;
            case BOOKING_PROMO_CODE_NOT_VALID_CITY:
                message = context.getString(R.string.booking_promo_code_not_valid_city, domainError.getPromoCode());
                break;
            case BOOKING_PROMO_CODE_NOT_VALID_PARKING:
                message = context.getString(R.string.booking_promo_code_not_valid_parking, domainError.getPromoCode());
                break;
            case BOOKING_PROMO_CODE_SPENT:
                message = context.getString(R.string.booking_promo_code_spent, domainError.getPromoCode());
                break;
            case BOOKING_PROMO_CODE_NOT_VALID:
                message = context.getString(R.string.booking_promo_code_not_valid, domainError.getPromoCode());
                break;
            case BOOKING_PROMO_CODE_SPENT_FOR_USER:
                message = context.getString(R.string.booking_promo_code_spent_for_user, domainError.getPromoCode());
                break;
            case BOOKING_PROMO_CODE_TIMED_OUT:
                message = context.getString(R.string.booking_promo_code_timed_out, domainError.getPromoCode());
                break;
            case BOOKING_PROMO_CODE_ENOUGTH_AMOUNT:
                // This kind also needs a minimum amount, which is read through
                // BookingPromoCodeMinAmountDomainError. An error of this kind that is any other
                // class fails this cast with ClassCastException.
                BookingPromoCodeMinAmountDomainError minAmountDomainError = (BookingPromoCodeMinAmountDomainError) domainError;
                String minAmount = currencyCollaborator.getMoneyAmountFormattedWithSymbolMinDecimals(minAmountDomainError.getCodeMinAmount());
                // The promo code is the first format argument and the rendered minimum amount is
                // the second.
                message = context.getString(R.string.booking_promo_code_enougth_amount, domainError.getPromoCode(), minAmount);
                break;
        }
        return message;
    }

    /**
     * Maps each simple-error kind to one string resource id, and several kinds share an id. The
     * default branch gives error_unknown_message to any kind without its own case, so a resource
     * id always comes back for a non-null kind.
     */
    private int getMessageResourceFromSimpleDomainError(SimpleDomainError simpleDomainError) {

        int messageResource = R.string.charging_point_not_available;
        // A null kind throws NullPointerException here, because Java's enum switch dereferences
        // its value.
        switch (simpleDomainError.getKind()) {
            case NETWORK:
                messageResource = R.string.error_message_internet;
                break;
            case UNAUTHORIZED:
                messageResource = R.string.message_unauthorized;
                break;
            case PASSWORD_EDIT_MISSMATCH:
                messageResource = R.string.error_edit_password_current_password;
                break;
            case PASSWORD_LOGIN_MISSMATCH:
                messageResource = R.string.error_passwordmissmatch_message;
                break;
            case DUPLICATEEMAIL:
                messageResource = R.string.error_email_hasbeentaken;
                break;
            case USER_ALREADY_REGISTER_ON_OTHER_APP:
                messageResource = R.string.error_user_already_exists;
                break;
            case USER_NOT_VALIDATED:
                messageResource = R.string.error_usernotvalidated_message;
                break;
            case EMAIL_NOT_FOUND:
                messageResource = R.string.error_email_not_found;
                break;
            case RECOVER_TOO_MANY_REQUEST:
                messageResource = R.string.error_recover_too_many_request;
                break;
            // A failed connection and a missing device both show the same Bluetooth connect
            // message.
            case CONNECT_DEVICE_ERROR:
            case DEVICE_NOT_FOUND:
                messageResource = R.string.error_bluetooth_connect;
                break;
            case BLUETOOTH_NOT_ACTIVE:
                messageResource = R.string.error_bluetooth_not_active;
                break;
            case BLUETOOTH_NOT_SUPPORTED:
                messageResource = R.string.error_bluetooth_not_supported;
                break;
            case BLUETOOTH_PERMISSION_REQUIRED:
                messageResource = R.string.ble_error_need_permissions_question;
                break;
            case BLUETOOTH_LOCATION_PERMISSION_REQUIRED:
                messageResource = R.string.ble_error_need_location_permissions_question;
                break;
            case BLUETOOTH_LOCATION_SERVICE_DISABLED:
                messageResource = R.string.ble_error_location_service_disabled_question;
                break;
            case STAY_OUT_OF_SCHEDULE:
                messageResource = R.string.error_stay_out_of_schedule;
                break;
            case NOT_VALID_CONTRACT:
                messageResource = R.string.error_not_valid_contract;
                break;
            case HAS_ONGOING_STAY:
                messageResource = R.string.error_stay_ongoing;
                break;
            case ALREADY_OUT:
                messageResource = R.string.error_stay_already_ended;
                break;
            case STAY_CREATED_BUT_DOOR_NOT_OPENED:
                messageResource = R.string.error_stay_created_door_not_opened;
                break;
            case CREDIT_CARD_NUMBER_ERROR:
                messageResource = R.string.error_credit_card_number;
                break;
            case CREDIT_CARD_EXPIRATION_ERROR:
                messageResource = R.string.error_credit_card_expiration;
                break;
            case CREDIT_CARD_CVC_ERROR:
                messageResource = R.string.error_credit_card_cvc;
                break;
            case CREDIT_CARD_DENIED:
                messageResource = R.string.error_credit_card_denied;
                break;
            case CREDIT_CARD_EXPIRED:
                messageResource = R.string.error_credit_card_expired;
                break;
            case CREDIT_CARD_PROCESSING_ERROR:
                messageResource = R.string.error_credit_card_processing_error;
                break;
            case DELETE_VEHICLE_IN_USE:
                messageResource = R.string.error_delete_vehicle_in_use;
                break;
            case USER_LOCATION_LOCATION_SERVICES_DISABLED:
                messageResource = R.string.error_user_location_services_disabled;
                break;
            case STEPS_USER_TIME_SPENT:
                messageResource = R.string.error_steps_user_time_spent;
                break;
            case STEPS_INVALID_RATE_FOR_ZONE:
                messageResource = R.string.error_steps_invalid_rate_for_zone;
                break;
            case STEPS_POLLUTION_PROHIBITION:
                messageResource = R.string.error_steps_pollution_prohibition;
                break;
            case NOT_ENOUGH_FUNDS_IN_WALLET:
                messageResource = R.string.error_not_enough_funds_in_wallet;
                break;
            case MADRID_PLATFORM_ERROR:
                messageResource = R.string.error_madrid_platform;
                break;
            case FINE_ALREADY_CANCELED:
                messageResource = R.string.fine_already_cancel;
                break;
            // This is the only kind mapped to fine_invalid, and the caller formats that id with
            // the support e-mail. Any other kind mapped to fine_invalid would take that path too.
            case FINE_INVALID:
                messageResource = R.string.fine_invalid;
                break;
            case FINE_DUE_DATE_OUT_OF_TIME:
                messageResource = R.string.fine_due_date_out_of_time;
                break;
            case FINE_NOT_CANCELABLE:
                messageResource = R.string.fine_not_cancelable;
                break;
            case FINE_NOT_FOUND:
                messageResource = R.string.fine_not_found;
                break;
            case FINE_NOT_CANCELABLE_ON_POLLUTION_PROTOCOL:
                messageResource = R.string.fine_not_cancelable_on_pollution_protocol;
                break;
            case UNPARK_ERROR_NO_TIME_LEFT:
                messageResource = R.string.ticket_unpark_no_time_left;
                break;
            case TICKET_ALREADY_EXIST:
                messageResource = R.string.ticket_already_exists;
                break;
            case FARE_NOT_AVAIBLE_AT_THIS_TIME:
                messageResource = R.string.fare_not_avaible_at_this_time;
                break;
            case UNPARK_ERROR_TICKET_ALREADY_UNPARKED:
                messageResource = R.string.ticket_unpark_already_unparked;
                break;
            case UNPARK_ERROR_TOO_SLOW:
                messageResource = R.string.unpark_error_too_slow;
                break;
            case EYSAMOBILE_LOGIN_PASSWORD_MISSMATCH:
                messageResource = R.string.eysamobile_password_missmatch;
                break;
            case EYSAMOBILE_EMAIL_NOT_FOUND:
                messageResource = R.string.eysamobile_email_not_found;
                break;
            // All three booking-unavailable variants collapse into one message, so the text does
            // not tell whether the parking was full or closed.
            case BOOKING_NOT_AVAILABLE:
            case BOOKING_NOT_AVAILABLE_PARKING_FULL:
            case BOOKING_NOT_AVAILABLE_PARKING_CLOSED:
                messageResource = R.string.booking_not_available;
                break;
            case SEASON_TICKET_CONTRACT_EXISTS:
                messageResource = R.string.season_ticket_contrat_exists;
                break;
            case SEASON_TICKET_LIMIT_REACHED:
                messageResource = R.string.season_ticket_limit_reached;
                break;
            case AUTO_RECHARGE_DISABLE_PAGATELIA:
                messageResource = R.string.disable_auto_recharge_with_pagatelia_error;
                break;
            case AUTO_RECHARGE_ERROR_RECHARGING:
                messageResource = R.string.auto_recharge_recharging_error;
                break;
            case PAY_DEBT_ERROR_RECHARGING:
                messageResource = R.string.pay_debt_error_recharge_error;
                break;
            case NO_WRITE_FILE_PERMISSION:
                messageResource = R.string.write_external_storage_permission_needed;
                break;
            case COUPON_NOT_FOUND:
                messageResource = R.string.error_coupon_not_found;
                break;
            case COUPON_EXPIRED:
                messageResource = R.string.error_coupon_expired;
                break;
            case COUPON_ALREADY_REDEEM:
                messageResource = R.string.error_coupon_already_redeem;
                break;
            case VEHICLE_AUTO_OPEN_FOR_OTHER_USER:
                messageResource = R.string.error_vehicle_auto_open_for_other_user;
                break;
            case VEHICLE_NUMBER_PLATE_DUPLICATE:
                messageResource = R.string.error_vehicle_number_plate_duplicate;
                break;
            case INVALID_ADVANCE_TIME_FOR_BOOKING:
                messageResource = R.string.error_invalid_advance_time_for_booking;
                break;
            case CREDIT_CARD_ASSOCIATE_TO_WALLET:
                messageResource = R.string.error_credit_card_associate_to_wallet;
                break;
            case PAGATELIA_NUMBER_PLATE_ALREADY_TAKEN:
                messageResource = R.string.error_vehicle_associate_to_another_via_t;
                break;
            case WALLET_FORBIDDEN_FOR_VIAT:
                messageResource = R.string.error_wallet_forbidden_for_via_t;
                break;
            case WALLET_FORBIDDEN_FOR_USER:
                messageResource = R.string.error_wallet_forbidden_for_user;
                break;
            case WALLET_WITH_DEBT_ERROR:
                messageResource = R.string.error_wallet_with_deft_error;
                break;
            case CREDIT_CARD_ASOCIATED_TO_WALLET_EXPIRED:
                messageResource = R.string.error_credit_card_error;
                break;
            case PARKING_CLOSED:
                messageResource = R.string.error_parking_closed;
                break;
            case PARKING_FULL:
                messageResource = R.string.error_parking_full;
                break;
            case ROTATION_NOT_ACTIVE:
                messageResource = R.string.error_parking_rotation_no_active;
                break;
            case WALLET_WITH_NO_CREDIT_CARD:
                messageResource = R.string.error_wallet_no_credit_card;
                break;
            // A charge-point booking that cannot be cancelled reuses the out-of-time cancellation
            // message.
            case CANCEL_BOOKING_OUT_OF_TIME:
            case CHARGE_POINT_BOOKING_NOT_CANCELABLE:
                messageResource = R.string.error_cancel_booking_out_of_time;
                break;
            case BOOKED_PARKING_PASS_NOT_AVAIBLE:
                messageResource = R.string.error_booked_parking_pass_not_avaible;
                break;
            case CANCEL_BOOKED_PARKING_PASS_OUT_OF_TIME:
                messageResource = R.string.error_cancel_booked_parking_pass_out_of_time;
                break;
            case BLUETOOTH_BEACON_NOT_IN_RANGE:
                messageResource = R.string.check_proximity_error;
                break;
            case UNPARK_ERROR_TOO_SOON:
                messageResource = R.string.unpark_too_soon;
                break;
            case TICKET_WITH_SAME_PLATE_ALREADY_STARTED:
                messageResource = R.string.error_ticket_already_started;
                break;
            case WALLET_RESTRICTION:
                messageResource = R.string.wallet_restriction;
                break;
            case VEHICLE_ACTIVE_ON_ANOTHER_CONTRACT:
                messageResource = R.string.vehicle_active_on_another_contract;
                break;
            case CURRENT_STAY_ON_SEASON_TICKET_CONTRACT:
                messageResource = R.string.current_stay_on_season_ticket_contract;
                break;
            case PARKING_UNAVAILABLE_FOR_RELEASE:
                messageResource = R.string.error_parking_unavailable_for_release;
                break;
            case THREE_D_S_VALIDATION_FAILED:
                messageResource = R.string.error_3ds_failed_generic;
                break;
            case PAY_BY_APP_TICKET_CHECK_PRICE_EXPIRED:
                messageResource = R.string.error_pay_by_app_ticket_check_price_expired;
                break;
            case PAY_BY_APP_TICKET_GRACE_PERIOD:
                messageResource = R.string.error_pay_by_app_ticket_grace_period;
                break;
            case TAKSEE_WALLET_SESSION_EXPIRED:
                messageResource = R.string.error_taksee_session_expired;
                break;
            case MADRID_CANT_PARK_VEHICLE_WITHOUT_LABEL:
                messageResource = R.string.vehicle_no_label_no_park_madrid;
                break;
            case TICKET_REACHED_MAX_VEHICLES_FOR_DAY:
                messageResource = R.string.ticket_max_vehicle_limit_reached;
                break;
            case CANT_REFUND_BOOKING_OR_ROTATION_ON_DETERRENT_PARKING:
                messageResource = R.string.error_cant_refund_deterrent_parking_stay;
                break;
            case CANT_FOUND_STAY_ON_DETERRENT_PARKING:
                messageResource = R.string.error_cant_found_stay_on_deterrent_parking;
                break;
            case STAY_STILL_OPEN_ON_DETERRENT_PARKING:
                messageResource = R.string.error_stay_still_open_on_deterrent_parking;
                break;
            case DEVICE_WITH_NO_NFC_CAPABILITY:
                messageResource = R.string.device_no_nfc;
                break;
            case CRTM_CARD_READ_NOT_COMPLETED:
                messageResource = R.string.crtm_read_error;
                break;
            case CRTM_CARD_NO_APPLICABLE_FOR_DISCOUNT:
                messageResource = R.string.card_no_applicable_for_discount;
                break;
            case NFC_DISABLED:
                messageResource = R.string.enable_nfc;
                break;
            case CRTM_UNABLE_TO_READ_CARD:
                messageResource = R.string.error_reading_crtm_card;
                break;
            // Both invoice-data variants of the bank-ticket recharge failure share one warning.
            case CANT_RECHARGE_WALLET_WITH_BANK_TICKET_INVOICE_DATA_REQUIRED:
            case CANT_RECHARGE_WALLET_WITH_BANK_TICKET_INVOICE_DATA_MISSING_PARAMETER:
                messageResource = R.string.warning_recharge_with_bank_ticket_invalid_invoice_data;
                break;
            // Both charging-point unavailability kinds share one message.
            case CHARGING_POINT_NOT_AVAILABLE_FOR_BOOKING:
            case CREATE_CHARGING_BOOKING_UNAVAILABLE:
                messageResource = R.string.charging_point_not_available;
                break;
            case CREATE_CHARGING_BOOKING_WALLET_WITH_DEBT:
                messageResource = R.string.error_create_charging_booking_with_debt;
                break;
            case CREATE_CHARGING_BOOKING_EXPIRED_CREDIT_CARD:
                messageResource = R.string.update_payment_method;
                break;
            case CHARGE_POINT_BOOKING_NOT_START_YET:
                messageResource = R.string.error_charge_point_booking_not_start_yet;
                break;
            case CHARGE_POINT_BOOKING_ALREADY_FINISHED_BOOKING:
                messageResource = R.string.error_charge_point_booking_already_finished_booking;
                break;
            // Already activated and already charging share one message.
            case CHARGING_POINT_BOOKING_ALREADY_ACTIVATED:
            case CHARGING_POINT_BOOKING_ALREADY_CHARGING:
                messageResource = R.string.error_charge_point_booking_already_activated;
                break;
            case CHARGE_POINT_BOOKING_FINISHED_BOOKING:
                messageResource = R.string.error_charge_point_booking_finished_booking;
                break;
            case CHARGE_POINT_BOOKING_NOT_ACTIVATED:
                messageResource = R.string.error_charge_point_booking_not_activated;
                break;
            // An invalid previous date and an unavailable date share one inspection-booking
            // message.
            case CREATE_VEHICLE_INSPECTION_BOOKING_PREVIOUS_DATE_NOT_VALID:
            case CREATE_VEHICLE_INSPECTION_BOOKING_DATE_NOT_AVAILABLE:
                messageResource = R.string.error_create_vehicle_inspection_booking_date_not_available;
                break;
            case PLUS_DRIVER_SUBSCRIPTION_DUPLICATED:
                messageResource = R.string.error_plus_driver_duplicated_subscription;
                break;
            case PLUS_DRIVER_SUBSCRIPTION_DUPLICATED_ON_BIGINDEX:
                messageResource = R.string.error_plus_driver_suscription_duplicated_or_error;
                break;
            case MUST_WAIT_FEW_MINUTES_TO_GET_ANOTHER_TICKET:
                messageResource = R.string.error_must_wait_few_minutes_to_get_another_ticket;
                break;
            case VEHICLE_NOT_VALID_FOR_THIS_RATE:
                messageResource = R.string.error_vehicle_not_valid_for_this_rate;
                break;
            case PLUS_DRIVER_NUMBER_PLATE_SUBSCRIPTION_DUPLICATED:
                messageResource = R.string.error_plus_driver_number_plate_subscription_duplicated;
                break;
            case PLUS_DRIVER_NUMBER_PLATE_INVALID:
                messageResource = R.string.error_plus_driver_number_plate_invalid;
                break;
            case CREATE_VEHICLE_INSPECTION_BOOKING_BOOKING_ALREADY_EXITST:
                messageResource = R.string.vehicle_inspection_already_exists;
                break;
            case VEHICLE_NOT_VALID_FOR_WORKSHOP:
                messageResource = R.string.vehicle_not_valid_for_workshop_error;
                break;
            case TWO_FACTOR_AUTH_CODE_INCORRECT:
                messageResource = R.string.two_factor_auth_incorrect_code;
                break;
            case TWO_FACTOR_AUTH_CODE_EXPIRED:
                messageResource = R.string.two_factor_auth_code_expired;
                break;
            case NUMBERPLATE_NOT_IN_WHITELIST_FOR_BOOKING:
                messageResource = R.string.booking_error_vehicle_not_in_whitelist;
                break;
            case TWO_FACTOR_AUTH_NEEDS_TO_BE_ENABLED:
                messageResource = R.string.need_to_activate_two_factor_authentication_error;
                break;
            case MUTUA_ESTIMATE_INVALID_NUMBER_PLATE:
                messageResource = R.string.mutua_estimate_invalid_number_plate_error;
                break;
            case MUTUA_ESTIMATE_CONFIRM_ZIP_CODE:
                messageResource = R.string.mutua_estimate_confirm_zip_code_error;
                break;
            case MUTUA_ESTIMATE_CONFIRM_PHONENUMBER:
                messageResource = R.string.mutua_estimate_confirm_phonenumber_error;
                break;
            case MUTUA_ESTIMATE_CONFIRM_VETO:
                messageResource = R.string.mutua_estimate_confirm_veto_error;
                break;
            case MUTUA_ESTIMATE_VEHICLE_NOT_INFO:
                messageResource = R.string.mutua_estimate_vehicle_not_info_error;
                break;
            case MUTUA_ESTIMATE_INVALID_VEHICLE:
                messageResource = R.string.mutua_estimate_invalid_vehicle_error;
                break;
            case MUTUA_ESTIMATE_DUPLICATE:
                messageResource = R.string.mutua_estimate_duplicate_error;
                break;
            case CANT_FOUND_EDIT_BOOKING_DATES:
                messageResource = R.string.error_edit_booking_dates;
                break;
            case CREDIT_CARD_EXPIRED_CHECK_BEFORE_CONTINUE:
                messageResource = R.string.error_credit_card_expired_check_before_continue;
                break;
            case WALLET_WITH_NO_CREDIT_CARD_FOR_VIAT:
                messageResource = R.string.error_wallet_with_no_credit_card_for_viat;
                break;
            // Any kind without its own case falls back to the generic unknown-error message,
            // including kinds present in the enum but not listed here.
            default:
                messageResource = R.string.error_unknown_message;
                break;
        }
        // The caller resolves this id to text, and only fine_invalid receives a format argument
        // there.
        return messageResource;
    }
}
