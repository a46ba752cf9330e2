/*
 * Returns one fixed coupon page URL for the truck brand, whatever the user or country. Changing
 * the page means editing this literal.
 */
package com.belbetec.belbetec.config;

import javax.inject.Inject;

/**
 * Truck brand binding of RedeemCouponWebPageHelper.
 */
public class MowizTruckRedeemCouponWebPageHelperImp implements RedeemCouponWebPageHelper {

    @Inject
    public MowizTruckRedeemCouponWebPageHelperImp() {
    }

    @Override
    public String getRedeemCouponWebPageUrl() {
        return "https://www.example.com/coupons";
    }
}
