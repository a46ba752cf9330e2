package com.belbetec.belbetec.domain.entities.remoteconfig;

import java.io.Serializable;

/**
 * The street parking duration preselected when a ticket is bought, in minutes.
 */
public class DefaultStep implements Serializable {

    private int minutes;

    public DefaultStep() {
    }

    public DefaultStep(int minutes) {
        this.minutes = minutes;
    }

    public int getMinutes() {
        return minutes;
    }
}
