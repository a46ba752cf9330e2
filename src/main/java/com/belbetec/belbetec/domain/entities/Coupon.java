package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;
import java.util.Date;

/**
 * A coupon that adds its amount to a wallet when redeemed before it expires; businessName is who
 * gives it.
 */
public class Coupon implements Serializable {

    private String code;
    private Money amountMoney;
    private Date expirationDate;
    private String businessName;

    public Coupon(String code, Money amountMoney, Date expirationDate, String businessName) {
        this.code = code;
        this.amountMoney = amountMoney;
        this.expirationDate = expirationDate;
        this.businessName = businessName;
    }

    public String getCode() {
        return code;
    }

    public Money getAmountMoney() {
        return amountMoney;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    public String getBusinessName() {
        return businessName;
    }
}
