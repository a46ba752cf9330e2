/*
 * Holds whether the notice is on and the gap in days between showings.
 */
package com.belbetec.belbetec.domain.entities.remoteconfig;

import java.io.Serializable;

/**
 * How often the Go and Park notice is shown.
 */
public class GoAndParkNoticeConfig implements Serializable {

    private boolean active;
    private int daysBetweenNotices;

    /**
     * Leaves the notice disabled with zero days, the field defaults.
     */
    public GoAndParkNoticeConfig() {
    }

    public GoAndParkNoticeConfig(boolean active, int daysBetweenNotices) {
        this.active = active;
        this.daysBetweenNotices = daysBetweenNotices;
    }

    /**
     * Reads the active field; the getter name differs from the field name.
     */
    public boolean isEnabled() {
        return active;
    }

    public int getDaysBetweenNotices() {
        return daysBetweenNotices;
    }
}
