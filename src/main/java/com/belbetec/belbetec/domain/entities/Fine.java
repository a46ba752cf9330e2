/*
 * Holds one fine as an immutable record: all nine values are set by the constructor and only read
 * back through getters. Its amount is a Money, which carries minor units, currency and decimals
 * together.
 */
package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * A parking fine issued in a regulated parking zone, identified by its bulletin number and town.
 */
public class Fine implements Serializable {

    private String bulletinNumber;
    private Long townId;
    /**
     * Free-text category as received; no fixed set of values is enforced here.
     */
    private String fineType;
    private Long authId;
    /**
     * ZonedDateTime resolves to the class of this same package, since nothing is imported for it.
     */
    private ZonedDateTime issueDate;
    private ZonedDateTime dueDate;
    private String locationName;
    private Vehicle vehicle;
    /**
     * Before summing fines, check isComparable, because Money.add throws IllegalArgumentException
     * when currencies or decimals differ or either amount is null.
     */
    private Money amountMoney;

    public Fine(String bulletinNumber, Long townId, String fineType, Long authId,
                ZonedDateTime issueDate, ZonedDateTime dueDate, String locationName,
                Vehicle vehicle, Money amountMoney) {
        this.bulletinNumber = bulletinNumber;
        this.townId = townId;
        this.fineType = fineType;
        this.authId = authId;
        this.issueDate = issueDate;
        this.dueDate = dueDate;
        this.locationName = locationName;
        this.vehicle = vehicle;
        this.amountMoney = amountMoney;
    }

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
