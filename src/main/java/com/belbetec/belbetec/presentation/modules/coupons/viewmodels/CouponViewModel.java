/*
 * Holds four display strings for one coupon, set once in the constructor and returned unchanged by
 * the getters.
 */
package com.belbetec.belbetec.presentation.modules.coupons.viewmodels;

/**
 * A valid coupon ready to redeem.
 */
public class CouponViewModel {

    private final String amount;
    private final String couponCodeFormatted;
    private final String expireDate;
    private final String businessName;

    /**
     * Nothing is formatted or checked here, so callers must pass each text ready to show; a null
     * is stored and returned as is.
     */
    public CouponViewModel(String amount, String couponCodeFormatted, String expireDate, String businessName) {
        this.amount = amount;
        this.couponCodeFormatted = couponCodeFormatted;
        this.expireDate = expireDate;
        this.businessName = businessName;
    }

    public String getAmount() {
        return amount;
    }

    public String getCouponCodeFormatted() {
        return couponCodeFormatted;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getBusinessName() {
        return businessName;
    }
}
