package com.belbetec.belbetec.domain.usecases.vehicles;

import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.error.DomainError;

/**
 * Changes some fields of one of the user's vehicles; null fields stay as they are.
 */
public interface UpdateVehicleUseCase {

    void execute(Long vehicleId, Vehicle.BodyType bodyType, Long modelId, String alias, Vehicle.UseType useType,
                 Vehicle.FuelType fuelType, Boolean enableAutoOpen, Callback callback);

    interface Callback {
        void updateVehicleOk(Vehicle vehicle);

        void updateVehicleError(DomainError error);
    }
}
