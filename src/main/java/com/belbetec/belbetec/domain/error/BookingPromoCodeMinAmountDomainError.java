package com.belbetec.belbetec.domain.error;

import com.belbetec.belbetec.domain.entities.Money;

/**
 * The promo code needs a booking of at least codeMinAmount. Always of kind
 * BOOKING_PROMO_CODE_ENOUGTH_AMOUNT.
 */
public class BookingPromoCodeMinAmountDomainError extends BookingPromoCodeDomainError {

    private Money codeMinAmount;

    public BookingPromoCodeMinAmountDomainError(Exception exception, String promoCode, Money codeMinAmount) {
        super(exception, Kind.BOOKING_PROMO_CODE_ENOUGTH_AMOUNT, promoCode);
        this.codeMinAmount = codeMinAmount;
    }

    public Money getCodeMinAmount() {
        return codeMinAmount;
    }
}
