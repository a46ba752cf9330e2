package com.belbetec.belbetec.repository.validablemodels;

import com.belbetec.belbetec.domain.entities.Vehicle;

import javax.inject.Inject;

/**
 * A vehicle needs its id and its number plate.
 */
public class VehicleValidator implements EntityValidator<Vehicle> {

    @Inject
    public VehicleValidator() {
    }

    @Override
    public boolean isValid(Vehicle entity) {
        return entity != null && entity.getIdd() != null && ValidationChecks.hasText(entity.getNumberPlate());
    }
}
