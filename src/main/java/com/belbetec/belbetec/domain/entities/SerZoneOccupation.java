package com.belbetec.belbetec.domain.entities;

import java.io.Serializable;

/**
 * How full a street parking zone is.
 */
public class SerZoneOccupation implements Serializable {

    public enum OccupationLevel {
        LOW,
        MEDIUM,
        HIGH,
        NO_INFO
    }

    /**
     * BINARY zones only report free (LOW) or taken (HIGH); LEVELS zones report a graded level.
     */
    public enum OccupationType {
        BINARY,
        LEVELS
    }

    private Long serZoneIdd;
    private OccupationLevel occupationLevel;
    private OccupationType occupationType;

    public SerZoneOccupation(Long serZoneIdd, OccupationLevel occupationLevel,
                             OccupationType occupationType) {
        this.serZoneIdd = serZoneIdd;
        this.occupationLevel = occupationLevel;
        this.occupationType = occupationType;
    }

    public Long getSerZoneIdd() {
        return serZoneIdd;
    }

    public OccupationLevel getOccupationLevel() {
        return occupationLevel;
    }

    public OccupationType getOccupationType() {
        return occupationType;
    }
}
