package com.belbetec.belbetec.domain.usecases.vehicleinspection;

import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.entities.VehicleInspectionStation;
import com.belbetec.belbetec.domain.error.DomainError;

import java.util.List;
import java.util.Map;

/**
 * Searches inspection stations around a point. The distance map is keyed by station id, in metres.
 */
public interface SearchVehicleInspectionStationsUseCase {

    void execute(double latitude, double longitude, Float radiusInKm, Vehicle.FuelType fuelType, Vehicle.BodyType bodyType, Callback callback);

    interface Callback {
        void searchVehicleInspectionStationsOk(List<VehicleInspectionStation> vehicleInspectionStations, Map<Long, Float> distanceMap);

        void searchVehicleInspectionStationsError(DomainError error);
    }
}
