/*
 * Links a stay, whose id and start date are passed up to Stay, to the pay-per-use rotation behind
 * it.
 */
package com.belbetec.belbetec.domain.entities;

public class RotationStay extends Stay {

    private Rotation rotation;

    public RotationStay(Long idd, ZonedDateTime startDateStay, Rotation rotation) {
        super(idd, startDateStay);
        this.rotation = rotation;
    }

    public Rotation getRotation() {
        return rotation;
    }
}
