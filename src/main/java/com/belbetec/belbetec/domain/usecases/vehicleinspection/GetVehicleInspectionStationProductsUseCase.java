/*
 * Asynchronous contract for a station's product list: a station id goes in, and either a list of
 * VehicleInspectionStationProduct or a DomainError comes out through the Callback.
 */
package com.belbetec.belbetec.domain.usecases.vehicleinspection;

import com.belbetec.belbetec.domain.entities.VehicleInspectionStationProduct;
import com.belbetec.belbetec.domain.error.DomainError;

import java.util.List;

/**
 * The inspection products a station offers.
 */
public interface GetVehicleInspectionStationProductsUseCase {

    void execute(Long stationId, Callback callback);

    interface Callback {
        void getVehicleInspectionStationProductsOk(List<VehicleInspectionStationProduct> products);

        void getVehicleInspectionStationProductsError(DomainError error);
    }
}
