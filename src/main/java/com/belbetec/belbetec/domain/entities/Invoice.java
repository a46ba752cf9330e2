/*
 * Holds one invoice as an immutable value: identifier, title, description, total and date, all set
 * once by the constructor and read through getters.
 */
package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

public class Invoice implements Serializable {

    private String uid;
    private String title;
    private String description;
    /**
     * Total in minor units of its currency, e.g. amount 1250 with two decimals reads as 12.50.
     */
    private Money totalAmountMoney;
    private ZonedDateTime date;

    public Invoice(String uid, String title, String description, Money totalAmountMoney,
                   ZonedDateTime date) {
        this.uid = uid;
        this.title = title;
        this.description = description;
        this.totalAmountMoney = totalAmountMoney;
        this.date = date;
    }

    public String getUid() {
        return uid;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Money getTotalAmountMoney() {
        return totalAmountMoney;
    }

    public ZonedDateTime getDate() {
        return date;
    }
}
