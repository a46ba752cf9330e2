/*
 * Represents an error whose whole meaning is a single Kind constant, optionally wrapping the
 * exception that raised it. Callers build it with one of two constructors and branch on getKind().
 * equals and hashCode look only at the kind, so two instances with the same kind but different
 * causes or messages are equal and hash alike. Adding a kind means adding a constant here; no
 * other member needs to change.
 */
package com.belbetec.belbetec.repository.errors;

public class SimpleRepositoryError extends RepositoryError {

    /**
     * Closed set of error categories that callers compare or switch on. Reordering constants
     * changes their ordinal values, and renaming one changes what name() and valueOf see, so any
     * mapping from stored or received strings to these names must change in step.
     */
    public enum Kind {
        NETWORK,
        UNKNOWN,
        CANCELLED,
        UNAUTHORIZED,
        PASSWORD_EDIT_MISSMATCH,
        PASSWORD_LOGIN_MISSMATCH,
        DUPLICATEEMAIL,
        USER_ALREADY_REGISTER_ON_OTHER_APP,
        USER_NOT_VALIDATED,
        EMAIL_NOT_FOUND,
        RECOVER_TOO_MANY_REQUEST,
        STAY_OUT_OF_SCHEDULE,
        NOT_VALID_CONTRACT,
        HAS_ONGOING_STAY,
        CREDIT_CARD_EXPIRED,
        CREDIT_CARD_CVC_INVALID,
        DELETE_VEHICLE_IN_USE,
        CREDIT_CARD_DENIED,
        STEPS_USER_TIME_SPENT,
        STEPS_INVALID_RATE_FOR_ZONE,
        NOT_ENOUGH_FUNDS_IN_WALLET,
        STEPS_POLLUTION_PROHIBITION,
        MADRID_CANT_PARK_VEHICLE_WITHOUT_LABEL,
        MADRID_PLATFORM_ERROR,
        FINE_ALREADY_CANCELED,
        FINE_INVALID,
        FINE_DUE_DATE_OUT_OF_TIME,
        FINE_NOT_CANCELABLE,
        FINE_NOT_FOUND,
        FINE_NOT_CANCELABLE_ON_POLLUTION_PROTOCOL,
        UNPARK_ERROR_NO_TIME_LEFT,
        TICKET_ALREADY_EXIST,
        TICKET_WITH_SAME_PLATE_ALREADY_STARTED,
        TICKET_REACHED_MAX_VEHICLES_FOR_DAY,
        FARE_NOT_AVAIBLE_AT_THIS_TIME,
        UNPARK_ERROR_TICKET_ALREADY_UNPARKED,
        UNPARK_ERROR_TOO_SLOW,
        UNPARK_ERROR_TOO_SOON,
        EYSAMOBILE_LOGIN_PASSWORD_MISSMATCH,
        EYSAMOBILE_EMAIL_NOT_FOUND,
        BOOKING_NOT_AVAILABLE,
        BOOKING_NOT_AVAILABLE_PARKING_FULL,
        BOOKING_NOT_AVAILABLE_PARKING_CLOSED,
        SEASON_TICKET_LIMIT_REACHED,
        AUTO_RECHARGE_DISABLE_PAGATELIA,
        AUTO_RECHARGE_ERROR_RECHARGING,
        SEASON_TICKET_CONTRACT_EXISTS,
        PAY_DEBT_ERROR_RECHARGING,
        NO_WRITE_FILE_PERMISSION,
        COUPON_NOT_FOUND,
        COUPON_EXPIRED,
        COUPON_ALREADY_REDEEM,
        COUPON_CURRENCY_NOT_MATCH,
        CREDIT_CARD_ASSOCIATE_TO_WALLET,
        PAGATELIA_NUMBER_PLATE_ALREADY_TAKEN,
        WALLET_FORBIDDEN_FOR_VIAT,
        VEHICLE_AUTO_OPEN_FOR_OTHER_USER,
        VEHICLE_NUMBER_PLATE_DUPLICATE,
        INVALID_ADVANCE_TIME_FOR_BOOKING,
        CREDIT_CARD_ASOCIATED_TO_WALLET_EXPIRED,
        WALLET_WITH_DEBT_ERROR,
        PARKING_CLOSED,
        PARKING_FULL,
        ROTATION_NOT_ACTIVE,
        WALLET_WITH_NO_CREDIT_CARD,
        DIRECTIONS_ROUTE_NOT_FOUND,
        COUNTRY_CODE_NEEDED,
        CANCEL_BOOKING_OUT_OF_TIME,
        BOOKED_PARKING_PASS_NOT_AVAIBLE,
        CANCEL_BOOKED_PARKING_PASS_OUT_OF_TIME,
        WALLET_RESTRICTION,
        VEHICLE_ACTIVE_ON_ANOTHER_CONTRACT,
        CURRENT_STAY_ON_SEASON_TICKET_CONTRACT,
        BOOKING_PROMO_CODE_NOT_VALID_COUNTRY,
        BOOKING_PROMO_CODE_NOT_VALID_PROVINCE,
        BOOKING_PROMO_CODE_NOT_VALID_CITY,
        BOOKING_PROMO_CODE_NOT_VALID_PARKING,
        BOOKING_PROMO_CODE_SPENT,
        BOOKING_PROMO_CODE_NOT_VALID,
        BOOKING_PROMO_CODE_SPENT_FOR_USER,
        BOOKING_PROMO_CODE_TIMED_OUT,
        TAKSEE_USER_ALREADY_REGISTER,
        PAY_BY_APP_TICKET_CHECK_PRICE_EXPIRED,
        PAY_BY_APP_TICKET_GRACE_PERIOD,
        TAKSEE_WALLET_SESSION_EXPIRED,
        CANT_REFUND_BOOKING_OR_ROTATION_ON_DETERRENT_PARKING,
        CANT_FOUND_STAY_ON_DETERRENT_PARKING,
        STAY_STILL_OPEN_ON_DETERRENT_PARKING,
        CANT_RECHARGE_WALLET_WITH_BANK_TICKET_INVOICE_DATA_REQUIRED,
        CANT_RECHARGE_WALLET_WITH_BANK_TICKET_INVOICE_DATA_MISSING_PARAMETER,
        CREATE_CHARGING_BOOKING_UNAVAILABLE,
        CREATE_CHARGING_BOOKING_WALLET_WITH_DEBT,
        CREATE_CHARGING_BOOKING_EXPIRED_CREDIT_CARD,
        CHARGE_POINT_BOOKING_NOT_START_YET,
        CHARGE_POINT_BOOKING_ALREADY_FINISHED_BOOKING,
        CHARGING_POINT_BOOKING_ALREADY_ACTIVATED,
        CHARGING_POINT_BOOKING_ALREADY_CHARGING,
        CHARGE_POINT_BOOKING_FINISHED_BOOKING,
        CHARGE_POINT_BOOKING_NOT_ACTIVATED,
        CHARGE_POINT_BOOKING_NOT_CANCELABLE,
        CREATE_VEHICLE_INSPECTION_BOOKING_PREVIOUS_DATE_NOT_VALID,
        CREATE_VEHICLE_INSPECTION_BOOKING_DATE_NOT_AVAILABLE,
        CREATE_VEHICLE_INSPECTION_BOOKING_BOOKING_ALREADY_EXITST,
        PLUS_DRIVER_SUBSCRIPTION_DUPLICATED,
        PLUS_DRIVER_SUBSCRIPTION_DUPLICATED_ON_BIGINDEX,
        PLUS_DRIVER_SUBSCRIPTION_ERROR_ON_DOCUMENT_NUMBER,
        PLUS_DRIVER_PENDING_LOADING_DATA,
        MUST_WAIT_FEW_MINUTES_TO_GET_ANOTHER_TICKET,
        VEHICLE_NOT_VALID_FOR_THIS_RATE,
        PLUS_DRIVER_NUMBER_PLATE_SUBSCRIPTION_DUPLICATED,
        PLUS_DRIVER_NUMBER_PLATE_INVALID,
        USER_ALREADY_REGISTER_ON_ELPARKINGAPP,
        URBAPARK_PASSWORD_LOGIN_MISSMATCH,
        PAY_WORKSHOP_BOOKING_INCORRECT_AMOUNT,
        VEHICLE_NOT_VALID_FOR_WORKSHOP,
        TWO_FACTOR_AUTH_CODE_INCORRECT,
        TWO_FACTOR_AUTH_CODE_EXPIRED,
        TWO_FACTOR_AUTH_NEEDS_TO_BE_ENABLED,
        NUMBERPLATE_NOT_IN_WHITELIST_FOR_BOOKING,
        MUTUA_ESTIMATE_INVALID_NUMBER_PLATE,
        MUTUA_ESTIMATE_CONFIRM_ZIP_CODE,
        MUTUA_ESTIMATE_CONFIRM_PHONENUMBER,
        MUTUA_ESTIMATE_CONFIRM_VETO,
        MUTUA_ESTIMATE_INVALID_VEHICLE,
        MUTUA_ESTIMATE_DUPLICATE,
        MUTUA_ESTIMATE_VEHICLE_NOT_INFO,
        CREDIT_CARD_EXPIRED_CHECK_BEFORE_CONTINUE,
        CANT_FOUND_EDIT_BOOKING_DATES,
        WALLET_WITH_NO_CREDIT_CARD_FOR_VIAT,
        ALREADY_OUT,
        MUTUA_ESTIMATE_CLICK_TO_CALL_PHONE_IN_ROBINSON_LIST
    }

    /**
     * Assigned only in the two constructors and never changed afterwards. Neither constructor
     * checks it, so it may be null.
     */
    private Kind kind;

    public Kind getKind() {
        return kind;
    }

    /**
     * Passes the caught exception on to the superclass constructor, for failures that come from an
     * exception already in hand.
     */
    public SimpleRepositoryError(Exception exception, Kind kind) {
        super(exception);

        this.kind = kind;
    }

    /**
     * Used when there is no exception to wrap. The superclass receives fixed text instead, so
     * every instance built this way carries the same message.
     */
    public SimpleRepositoryError(Kind kind) {
        super("Repository error");

        this.kind = kind;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        SimpleRepositoryError that = (SimpleRepositoryError) obj;

        // Enum constants are singletons, so an identity comparison is enough. It also treats two
        // null kinds as equal.
        return kind == that.kind;
    }

    @Override
    public int hashCode() {
        // Enum.hashCode is identity-based, so this value can differ between JVM runs and should
        // not be stored. A null kind hashes to 0, matching equals treating two nulls as equal.
        return kind != null ? kind.hashCode() : 0;
    }
}
