package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;
import java.util.Date;

/**
 * A bank payment slip issued to recharge a wallet: its code, the document URL, the amount and the
 * date until which it can be paid.
 */
public class BankTicket implements Serializable {

    public String code;
    public String url;
    public Money amountMoney;
    public Date expirationDate;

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
