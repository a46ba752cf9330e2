/*
 * Declares an asynchronous search for vehicle models filtered by body type, brand and text,
 * answering through a callback with separate success and error methods.
 */
package com.belbetec.belbetec.domain.usecases.vehicles;

import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.entities.VehicleModel;
import com.belbetec.belbetec.domain.error.DomainError;

import java.util.List;

public interface GetVehicleModelsUseCase {

    /**
     * A caller should expect exactly one of the two callback methods per call in the
     * implementation shown.
     */
    void execute(Vehicle.BodyType bodyType, Long vehicleBrandId, String searchText, Callback callback);

    interface Callback {
        void getVehicleModelsOk(List<VehicleModel> vehicleModels);

        void getVehicleModelsError(DomainError error);
    }
}
