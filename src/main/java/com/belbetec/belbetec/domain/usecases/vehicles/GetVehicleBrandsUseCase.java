/*
 * Contract for fetching vehicle brands that match a body type and a brand name; the caller gets
 * the list or a DomainError through the callback.
 */
package com.belbetec.belbetec.domain.usecases.vehicles;

import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.entities.VehicleBrand;
import com.belbetec.belbetec.domain.error.DomainError;

import java.util.List;

public interface GetVehicleBrandsUseCase {

    void execute(Vehicle.BodyType bodyType, String brandName, Callback callback);

    interface Callback {
        void getVehicleBrandsOk(List<VehicleBrand> vehicleBrands);

        void getVehicleBrandsError(DomainError error);
    }
}
