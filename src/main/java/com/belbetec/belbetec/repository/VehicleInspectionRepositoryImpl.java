package com.belbetec.belbetec.repository;

import com.belbetec.belbetec.data.datasources.api.ApiDataSource;
import com.belbetec.belbetec.data.datasources.api.error.ApiDataSourceError;
import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.entities.VehicleInspectionStation;
import com.belbetec.belbetec.domain.entities.VehicleInspectionStationProduct;
import com.belbetec.belbetec.repository.errors.RepositoryError;
import com.belbetec.belbetec.repository.errors.RepositoryErrorFactory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Station search on the server.
 */
public class VehicleInspectionRepositoryImpl implements VehicleInspectionRepository {

    private final ApiDataSource apiDataSource;

    @Inject
    public VehicleInspectionRepositoryImpl(ApiDataSource apiDataSource) {
        this.apiDataSource = apiDataSource;
    }

    @Override
    public List<VehicleInspectionStation> searchVehicleInspectionStations(double latitude, double longitude, Float radiusInKm,
                                                                          Vehicle.FuelType fuelType, Vehicle.BodyType bodyType,
                                                                          String accessToken) throws RepositoryError {
        try {
            List<VehicleInspectionStation> stations = apiDataSource.searchVehicleInspectionStations(latitude, longitude, radiusInKm,
                    fuelType, bodyType, accessToken);
            return stations != null ? stations : new ArrayList<>();
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    @Override
    public List<VehicleInspectionStationProduct> getVehicleInspectionStationProducts(Long stationIdd, String accessToken)
            throws RepositoryError {
        try {
            List<VehicleInspectionStationProduct> products = apiDataSource.getVehicleInspectionStationProducts(stationIdd, accessToken);
            return products != null ? products : new ArrayList<>();
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }
}
