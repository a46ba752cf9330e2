/*
 * Error that carries a single kind from a fixed list of failure categories, grouped by feature
 * area through the comments in the enum. Callers tell failures apart by comparing the kind.
 * Equality, hash and the string form depend only on the kind and the exact class, so two errors
 * with the same kind but different causes compare equal.
 */
package com.belbetec.belbetec.data.datasources.api.error;

public class SimpleApiDataSourceError extends ApiDataSourceError {

    /**
     * The only state this class adds; it may be null, since the constructor does not check its
     * argument.
     */
    private Kind kind;

    public SimpleApiDataSourceError(Exception exception, Kind kind) {
        super(exception);
        this.kind = kind;
    }

    public Kind getKind() {
        return kind;
    }

    /**
     * Uses getClass rather than instanceof, so a subclass instance never equals a plain
     * SimpleApiDataSourceError even when the kinds match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SimpleApiDataSourceError that = (SimpleApiDataSourceError) o;

        // Enum constants are singletons, so reference comparison is enough here and also handles
        // null kinds on either side.
        return kind == that.kind;
    }

    @Override
    public int hashCode() {
        // A null kind hashes to 0; otherwise the enum's own hash is used, which is consistent with
        // the reference equality above.
        return kind != null ? kind.hashCode() : 0;
    }

    @Override
    public String toString() {
        // Prints only the kind, so the wrapped exception does not appear in log output built from
        // this string.
        return "SimpleApiDataSourceError{" +
                "kind=" + kind +
                '}';
    }

    /**
     * Kinds are listed roughly by feature, with the line comments marking where each group starts;
     * some constants sit outside any labelled group.
     */
    public enum Kind {
        NETWORK,//generic errors
        CANCELLED, //custom android error
        PASSWORD_EDIT_MISSMATCH,
        USER_NOT_VALIDATED,
        DUPLICATEEMAIL,
        //register
        USER_ALREADY_REGISTER_ON_OTHER_APP,
        /**
         * These two follow the register comment but carry no feature prefix, so they are usable
         * from any flow.
         */
        UNAUTHORIZED,
        UNKNOWN,
        //login
        PASSWORD_LOGIN_MISSMATCH,
        STAY_OUT_OF_SCHEDULE,
        HAS_ONGOING_STAY,
        //recover password
        EMAIL_NOT_FOUND,
        //contracts
        NOT_VALID_CONTRACT,
        //recover password
        RECOVER_TOO_MANY_REQUEST,
        //credit cards
        CREDIT_CARD_EXPIRED,
        CREDIT_CARD_CVC_INVALID,
        CREDIT_CARD_DENIED,
        //vehicle
        DELETE_VEHICLE_IN_USE,
        //steps
        STEPS_USER_TIME_SPENT,
        STEPS_INVALID_RATE_FOR_ZONE,
        /**
         * Placed in the steps group even though its name refers only to the wallet.
         */
        NOT_ENOUGH_FUNDS_IN_WALLET,
        STEPS_POLLUTION_PROHIBITION,
        //tickets
        MADRID_PLATFORM_ERROR,
        TICKET_REACHED_MAX_VEHICLES_FOR_DAY,
        FINE_ALREADY_CANCELED,
        FINE_INVALID,
        FINE_DUE_DATE_OUT_OF_TIME,
        FINE_NOT_CANCELABLE,
        FINE_NOT_FOUND,
        FINE_NOT_CANCELABLE_ON_POLLUTION_PROTOCOL,
        UNPARK_ERROR_NO_TIME_LEFT,
        TICKET_ALREADY_EXIST,
        TICKET_WITH_SAME_PLATE_ALREADY_STARTED,
        FARE_NOT_AVAIBLE_AT_THIS_TIME,
        MADRID_CANT_PARK_VEHICLE_WITHOUT_LABEL,
        UNPARK_ERROR_TICKET_ALREADY_UNPARKED,
        UNPARK_ERROR_TOO_SOON,
        UNPARK_ERROR_TOO_SLOW,
        //eysamobile
        EYSAMOBILE_LOGIN_PASSWORD_MISSMATCH,
        EYSAMOBILE_EMAIL_NOT_FOUND,
        //bookings and season tickets
        BOOKING_NOT_AVAILABLE,
        BOOKING_NOT_AVAILABLE_PARKING_CLOSED,
        BOOKING_NOT_AVAILABLE_PARKING_FULL,
        SEASON_TICKET_LIMIT_REACHED,
        AUTO_RECHARGE_DISABLE_PAGATELIA,
        AUTO_RECHARGE_ERROR_RECHARGING,
        SEASON_TICKET_CONTRACT_EXISTS,
        PAY_DEBT_ERROR_RECHARGING,
        NO_WRITE_FILE_PERMISSION,
        //coupons
        COUPON_NOT_FOUND,
        COUPON_EXPIRED,
        COUPON_ALREADY_REDEEM,
        COUPON_CURRENCY_NOT_MATCH,
        //credit card associated to wallet
        CREDIT_CARD_ASSOCIATE_TO_WALLET,
        PAGATELIA_NUMBER_PLATE_ALREADY_TAKEN,
        WALLET_FORBIDDEN_FOR_VIAT,
        VEHICLE_AUTO_OPEN_FOR_OTHER_USER,
        VEHICLE_NUMBER_PLATE_DUPLICATE,
        //booking advance time error
        INVALID_ADVANCE_TIME_FOR_BOOKING,
        //credit card expired wallet has credit card associate
        CREDIT_CARD_ASOCIATED_TO_WALLET_EXPIRED,
        //wallet debt
        WALLET_WITH_DEBT_ERROR,
        /**
         * These wallet and parking constants follow the wallet debt comment without a group
         * comment of their own.
         */
        PARKING_CLOSED,
        PARKING_FULL,
        ROTATION_NOT_ACTIVE,
        WALLET_WITH_NO_CREDIT_CARD,
        COUNTRY_CODE_NEEDED,
        //cancel booking error for time
        CANCEL_BOOKING_OUT_OF_TIME,
        BOOKED_PARKING_PASS_NOT_AVAIBLE,
        CANCEL_BOOKED_PARKING_PASS_OUT_OF_TIME,
        //wallet restriction
        WALLET_RESTRICTION,
        //vehicle active on another contract
        VEHICLE_ACTIVE_ON_ANOTHER_CONTRACT,
        //current stay is on a active season ticket contract
        CURRENT_STAY_ON_SEASON_TICKET_CONTRACT,
        //promo codes
        BOOKING_PROMO_CODE_NOT_VALID_COUNTRY,
        BOOKING_PROMO_CODE_NOT_VALID_PROVINCE,
        BOOKING_PROMO_CODE_NOT_VALID_CITY,
        BOOKING_PROMO_CODE_NOT_VALID_PARKING,
        BOOKING_PROMO_CODE_SPENT,
        BOOKING_PROMO_CODE_NOT_VALID,
        BOOKING_PROMO_CODE_SPENT_FOR_USER,
        BOOKING_PROMO_CODE_TIMED_OUT,
        //pay by app ticket
        TAKSEE_USER_ALREADY_REGISTER,
        PAY_BY_APP_TICKET_CHECK_PRICE_EXPIRED,
        PAY_BY_APP_TICKET_GRACE_PERIOD,
        TAKSEE_WALLET_SESSION_EXPIRED,
        //deterrent parking
        CANT_REFUND_BOOKING_OR_ROTATION_ON_DETERRENT_PARKING,
        CANT_FOUND_STAY_ON_DETERRENT_PARKING,
        STAY_STILL_OPEN_ON_DETERRENT_PARKING,
        //deposits
        CANT_RECHARGE_WALLET_WITH_BANK_TICKET_INVOICE_DATA_REQUIRED,
        CANT_RECHARGE_WALLET_WITH_BANK_TICKET_INVOICE_DATA_MISSING_PARAMETER,
        //charge points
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
        //vehicle inspection bookings
        CREATE_VEHICLE_INSPECTION_BOOKING_PREVIOUS_DATE_NOT_VALID,
        CREATE_VEHICLE_INSPECTION_BOOKING_DATE_NOT_AVAILABLE,
        CREATE_VEHICLE_INSPECTION_BOOKING_BOOKING_ALREADY_EXITST,
        //Plus Driver errors
        PLUS_DRIVER_SUBSCRIPTION_DUPLICATED,
        PLUS_DRIVER_SUBSCRIPTION_DUPLICATED_ON_BIGINDEX,
        PLUS_DRIVER_SUBSCRIPTION_ERROR_ON_DOCUMENT_NUMBER,
        PLUS_DRIVER_PENDING_LOADING_DATA,

        /**
         * Two constants with no group comment, placed between the Plus Driver group and the number
         * plate group.
         */
        MUST_WAIT_FEW_MINUTES_TO_GET_ANOTHER_TICKET,
        VEHICLE_NOT_VALID_FOR_THIS_RATE,


        //number plate already registered in plus driver
        PLUS_DRIVER_NUMBER_PLATE_SUBSCRIPTION_DUPLICATED,
        //number plate not valid for plus driver
        PLUS_DRIVER_NUMBER_PLATE_INVALID,

        /**
         * Constants in this stretch are separated only by blank lines, with no group comments.
         */
        USER_ALREADY_REGISTER_ON_ELPARKINGAPP,
        URBAPARK_PASSWORD_LOGIN_MISSMATCH,

        PAY_WORKSHOP_BOOKING_INCORRECT_AMOUNT,
        VEHICLE_NOT_VALID_FOR_WORKSHOP,

        /**
         * Three two-factor authentication outcomes, listed together.
         */
        TWO_FACTOR_AUTH_CODE_INCORRECT,
        TWO_FACTOR_AUTH_CODE_EXPIRED,
        TWO_FACTOR_AUTH_NEEDS_TO_BE_ENABLED,

        NUMBERPLATE_NOT_IN_WHITELIST_FOR_BOOKING,

        //mutua
        MUTUA_ESTIMATE_INVALID_NUMBER_PLATE,
        MUTUA_ESTIMATE_CONFIRM_ZIP_CODE,
        MUTUA_ESTIMATE_CONFIRM_PHONENUMBER,
        MUTUA_ESTIMATE_CONFIRM_VETO,
        MUTUA_ESTIMATE_INVALID_VEHICLE,
        MUTUA_ESTIMATE_DUPLICATE,
        MUTUA_ESTIMATE_VEHICLE_NOT_INFO,

        //edit booking dates
        EDIT_BOOKING_DATES_AVAILABILITY_NOT_FOUND,
        /**
         * Continues the edit booking dates group; the constants after it carry inline comments or
         * none.
         */
        CANT_FOUND_EDIT_BOOKING_DATES,
        CREDIT_CARD_EXPIRED_CHECK_BEFORE_CONTINUE,
        WALLET_WITH_NO_CREDIT_CARD_FOR_VIAT,                      // the wallet has no active credit card for VIA-T

        ALREADY_OUT,                                                // the vehicle is already out
        MUTUA_ESTIMATE_CLICK_TO_CALL_PHONE_IN_ROBINSON_LIST
    }
}
