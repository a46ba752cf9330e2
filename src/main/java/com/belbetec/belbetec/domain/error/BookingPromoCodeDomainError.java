package com.belbetec.belbetec.domain.error;

/**
 * A booking promo code was refused. The kind tells why; the promo code is the text the user
 * entered, when known.
 */
public class BookingPromoCodeDomainError extends DomainError {

    public enum Kind {
        BOOKING_PROMO_CODE_NOT_VALID_COUNTRY,
        BOOKING_PROMO_CODE_NOT_VALID_PROVINCE,
        BOOKING_PROMO_CODE_NOT_VALID_CITY,
        BOOKING_PROMO_CODE_NOT_VALID_PARKING,
        BOOKING_PROMO_CODE_SPENT,
        BOOKING_PROMO_CODE_NOT_VALID,
        BOOKING_PROMO_CODE_SPENT_FOR_USER,
        BOOKING_PROMO_CODE_TIMED_OUT,
        BOOKING_PROMO_CODE_ENOUGTH_AMOUNT
    }

    private Kind kind;
    private String promoCode;

    public BookingPromoCodeDomainError(Exception exception, Kind kind, String promoCode) {
        super(exception);
        this.kind = kind;
        this.promoCode = promoCode;
    }

    public Kind getKind() {
        return kind;
    }

    public String getPromoCode() {
        return promoCode;
    }
}
