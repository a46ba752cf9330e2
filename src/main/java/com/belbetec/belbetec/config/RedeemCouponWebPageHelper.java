package com.belbetec.belbetec.config;

/**
 * Brand-specific helper for the web page where coupons are redeemed. Bound per brand in
 * BrandModule; no screen asks it for anything yet.
 */
public interface RedeemCouponWebPageHelper {
}
