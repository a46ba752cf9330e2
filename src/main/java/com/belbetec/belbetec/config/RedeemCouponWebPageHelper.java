package com.belbetec.belbetec.config;

/**
 * Brand-specific helper for the web page where coupons are redeemed. Bound per brand in
 * BrandModule; the manual coupon screen points the user to it.
 */
public interface RedeemCouponWebPageHelper {

    String getRedeemCouponWebPageUrl();
}
