package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * One selectable duration of a street parking ticket: its length in minutes, the time it would
 * end and its fare.
 */
public class SerStep implements Serializable {

    private int minute;
    private ZonedDateTime time;
    private Money fareMoney;

    public SerStep(int minute, ZonedDateTime time, Money fareMoney) {
        this.minute = minute;
        this.time = time;
        this.fareMoney = fareMoney;
    }

    public int getMinute() {
        return minute;
    }

    public ZonedDateTime getTime() {
        return time;
    }

    public Money getFareMoney() {
        return fareMoney;
    }
}
