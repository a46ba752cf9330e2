/*
 * Contract for adding a vehicle. execute takes the vehicle details and a Callback, which later
 * receives either addVehicleOk with the new vehicle or addVehicleError with a DomainError.
 */
package com.belbetec.belbetec.domain.usecases.vehicles;

import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.error.DomainError;

public interface AddVehicleUseCase {

    interface Callback {
        void addVehicleOk(Vehicle vehicle);

        void addVehicleError(DomainError error);
    }

    void execute(Vehicle.BodyType bodyType,
                 Long modelId,
                 String numberPlate,
                 boolean enableAutoOpen,
                 Long walletId,
                 Vehicle.UseType useType,
                 String alias,
                 Callback callback);

}
