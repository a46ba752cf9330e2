/*
 * Wraps one Airport for display and exposes only its name, read from the entity on each call, so a
 * null airport throws there.
 */
package com.belbetec.belbetec.presentation.modules.airports.viewmodels;

import com.belbetec.belbetec.domain.entities.Airport;

/**
 * An airport to search parkings around.
 */
public class AirportViewModel {

    private final Airport airport;

    public AirportViewModel(Airport airport) {
        this.airport = airport;
    }

    public String getName() {
        return airport.getName();
    }
}
