/*
 * Lists vehicle body types; its callback defines only a success method and no error method.
 */
package com.belbetec.belbetec.domain.usecases.vehicles;

import com.belbetec.belbetec.domain.entities.Vehicle;

import java.util.List;

public interface GetVehicleBodyTypesUseCase {

    void execute(Callback callback);

    interface Callback {
        void getVehicleBodyTypesOk(List<Vehicle.BodyType> vehicleBodyTypes);
    }
}
