/*
 * Declares a request for the selectable vehicle use types, answered through a callback with only a
 * success method.
 */
package com.belbetec.belbetec.domain.usecases.vehicles;

import com.belbetec.belbetec.domain.entities.Vehicle;

import java.util.List;

public interface GetVehicleUseTypesUseCase {

    void execute(Callback callback);

    interface Callback {
        void getVehicleUseTypesOk(List<Vehicle.UseType> vehicleUseTypes);
    }
}
