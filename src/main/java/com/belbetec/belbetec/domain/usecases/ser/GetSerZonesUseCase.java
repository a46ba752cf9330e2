/*
 * Declares the lookup of street-parking zones at a location, answered through Callback with a zone
 * list or a DomainError.
 */
package com.belbetec.belbetec.domain.usecases.ser;

import com.belbetec.belbetec.domain.entities.Location;
import com.belbetec.belbetec.domain.entities.SerZone;
import com.belbetec.belbetec.domain.error.DomainError;

import java.util.List;

/**
 * The street-parking zones at a position, with their rates.
 */
public interface GetSerZonesUseCase {

    void execute(Location location, Callback callback);

    interface Callback {
        void getSerZonesOk(List<SerZone> serZones);

        void getSerZonesError(DomainError error);
    }
}
