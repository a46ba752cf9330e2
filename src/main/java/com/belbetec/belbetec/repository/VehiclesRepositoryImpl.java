package com.belbetec.belbetec.repository;

import com.belbetec.belbetec.data.datasources.api.ApiDataSource;
import com.belbetec.belbetec.data.datasources.api.error.ApiDataSourceError;
import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.repository.errors.RepositoryError;
import com.belbetec.belbetec.repository.errors.RepositoryErrorFactory;
import com.belbetec.belbetec.repository.errors.SimpleRepositoryError;
import com.belbetec.belbetec.repository.validablemodels.VehicleValidator;

import javax.inject.Inject;

/**
 * Vehicles live on the server; every call goes to the API.
 */
public class VehiclesRepositoryImpl implements VehiclesRepository {

    private final ApiDataSource apiDataSource;
    private final VehicleValidator vehicleValidator;

    @Inject
    public VehiclesRepositoryImpl(ApiDataSource apiDataSource, VehicleValidator vehicleValidator) {
        this.apiDataSource = apiDataSource;
        this.vehicleValidator = vehicleValidator;
    }

    /**
     * The created vehicle is validated; an invalid answer becomes UNKNOWN.
     */
    @Override
    public Vehicle addVehicle(Vehicle.BodyType bodyType, Long modelId, String numberPlate, boolean enableAutoOpen,
                              Long walletId, Vehicle.UseType useType, String alias, String accessToken) throws RepositoryError {
        try {
            Vehicle vehicle = apiDataSource.addVehicle(bodyType, modelId, numberPlate, enableAutoOpen, walletId, useType,
                    alias, accessToken);
            if (!vehicleValidator.isValid(vehicle)) {
                throw new SimpleRepositoryError(SimpleRepositoryError.Kind.UNKNOWN);
            }
            return vehicle;
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    @Override
    public boolean getAutoOpenPermissionForNumberPlate(String accessToken, String numberPlate) throws RepositoryError {
        try {
            return apiDataSource.getAutoOpenPermissionForNumberPlate(numberPlate, accessToken);
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }
}
