/*
 * Declares a request for the list of fuel types whose answer arrives through a callback that has
 * only a success method and no error method.
 */
package com.belbetec.belbetec.domain.usecases.vehicles;

import com.belbetec.belbetec.domain.entities.Vehicle;

import java.util.List;

public interface GetVehicleFuelTypesUseCase {

    void execute(Callback callback);

    interface Callback {
        void getVehicleFuelTypesOk(List<Vehicle.FuelType> vehicleFuelTypes);
    }
}
