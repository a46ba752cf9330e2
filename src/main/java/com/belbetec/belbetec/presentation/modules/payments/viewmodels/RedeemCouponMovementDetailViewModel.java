/*
 * Holds the display strings for a coupon-redemption movement detail: amount, date, business name
 * and coupon code, plus a colour flag. All fields are final and set once by the constructor, and
 * each getter returns the value passed, nulls included.
 */
package com.belbetec.belbetec.presentation.modules.payments.viewmodels;

/**
 * View data for the detail of one wallet movement, already formatted for display.
 */
public class RedeemCouponMovementDetailViewModel {

    private final String movementAmount;
    private final String movementDate;
    private final String businessName;
    private final String couponCode;
    /**
     * Picks the negative colour for the amount; the amount string is shown as passed, so any sign
     * in it comes from whoever built this object.
     */
    private final boolean showMovementInNegativeColor;

    public RedeemCouponMovementDetailViewModel(String movementAmount, String movementDate, String businessName, String couponCode, boolean showMovementInNegativeColor) {
        this.movementAmount = movementAmount;
        this.movementDate = movementDate;
        this.businessName = businessName;
        this.couponCode = couponCode;
        this.showMovementInNegativeColor = showMovementInNegativeColor;
    }

    public String getMovementAmount() {
        return movementAmount;
    }

    public String getMovementDate() {
        return movementDate;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public boolean showMovementInNegativeColor() {
        return showMovementInNegativeColor;
    }
}
