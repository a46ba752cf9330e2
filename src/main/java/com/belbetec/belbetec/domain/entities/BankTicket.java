package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;
import java.util.Date;

/**
 * A bank payment slip issued to recharge a wallet: its code, the document URL, the amount and the
 * date until which it can be paid.
 */
public class BankTicket implements Serializable {

    private String code;
    private String url;
    private Money amountMoney;
    private Date expirationDate;

    public BankTicket(String code, String url, Money amountMoney, Date expirationDate) {
        this.code = code;
        this.url = url;
        this.amountMoney = amountMoney;
        this.expirationDate = expirationDate;
    }

    public String getCode() {
        return code;
    }

    public String getUrl() {
        return url;
    }

    public Money getAmountMoney() {
        return amountMoney;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }
}
