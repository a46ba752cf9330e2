package com.belbetec.belbetec.domain.entities.plusdriversubscription;

import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.entities.ZonedDateTime;

import java.io.Serializable;

/**
 * A Plus Driver subscription: for the user personally or for one number plate, with its yearly
 * price and when the fines (and, for a personal one, the licence points) are looked up next.
 */
public class PlusDriverSubscription implements Serializable {

    public enum Type {
        PERSONAL,
        NUMBER_PLATE
    }

    private Long idd;
    private Type type;
    private String numberPlate;
    private ZonedDateTime startDate;
    private Money price;
    private ZonedDateTime nextFinesRequestDate;
    private ZonedDateTime nextPointsRequestDate;

    public PlusDriverSubscription(Long idd, Type type, String numberPlate, ZonedDateTime startDate) {
        this.idd = idd;
        this.type = type;
        this.numberPlate = numberPlate;
        this.startDate = startDate;
    }

    public Long getIdd() {
        return idd;
    }

    public Type getType() {
        return type;
    }

    public String getNumberPlate() {
        return numberPlate;
    }

    public ZonedDateTime getStartDate() {
        return startDate;
    }

    public Money getPrice() {
        return price;
    }

    public ZonedDateTime getNextFinesRequestDate() {
        return nextFinesRequestDate;
    }

    public ZonedDateTime getNextPointsRequestDate() {
        return nextPointsRequestDate;
    }
}
