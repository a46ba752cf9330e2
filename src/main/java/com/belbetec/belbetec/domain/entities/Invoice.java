package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

public class Invoice implements Serializable {

    public String uid;
    public String title;
    public String description;
    public Money totalAmountMoney;
    public ZonedDateTime date;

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
