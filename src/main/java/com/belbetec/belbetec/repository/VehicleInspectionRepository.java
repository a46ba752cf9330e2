package com.belbetec.belbetec.repository;

import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.entities.VehicleInspectionStation;
import com.belbetec.belbetec.domain.entities.VehicleInspectionStationProduct;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.util.List;

/**
 * Vehicle inspection stations.
 */
public interface VehicleInspectionRepository {

    /**
     * Stations within the radius of the point that serve the fuel and body type; null filters are
     * not applied.
     */
    List<VehicleInspectionStation> searchVehicleInspectionStations(double latitude, double longitude, Float radiusInKm,
                                                                   Vehicle.FuelType fuelType, Vehicle.BodyType bodyType,
                                                                   String accessToken) throws RepositoryError;

    /**
     * The products that a station offers.
     */
    List<VehicleInspectionStationProduct> getVehicleInspectionStationProducts(Long stationIdd, String accessToken)
            throws RepositoryError;
}
