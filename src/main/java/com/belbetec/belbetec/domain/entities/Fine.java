package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * A parking fine issued in a regulated parking zone, identified by its bulletin number and town.
 */
public class Fine implements Serializable {

    public String bulletinNumber;
    public Long townId;
    public String fineType;
    public Long authId;
    public ZonedDateTime issueDate;
    public ZonedDateTime dueDate;
    public String locationName;
    public Vehicle vehicle;
    public Money amountMoney;

    public String getBulletinNumber() {
        return bulletinNumber;
    }

    public Long getTownId() {
        return townId;
    }

    public String getFineType() {
        return fineType;
    }

    public Long getAuthId() {
        return authId;
    }

    public ZonedDateTime getIssueDate() {
        return issueDate;
    }

    public ZonedDateTime getDueDate() {
        return dueDate;
    }

    public String getLocationName() {
        return locationName;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public Money getAmountMoney() {
        return amountMoney;
    }
}
