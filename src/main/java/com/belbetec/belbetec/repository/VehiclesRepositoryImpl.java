/*
 * Forwards vehicle calls to the API, maps ApiDataSourceError to RepositoryError through
 * RepositoryErrorFactory, and checks vehicles from the API with VehicleValidator before handing
 * them on. getMyVehicles is the central read: it validates the whole list with
 * EntityArrayValidator and stores it on the device. getVehicle is built on top of it, so looking
 * up one vehicle fetches and stores the full list. Brand and model lookups pass straight through.
 */
package com.belbetec.belbetec.repository;

import com.belbetec.belbetec.data.datasources.api.ApiDataSource;
import com.belbetec.belbetec.data.datasources.api.error.ApiDataSourceError;
import com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSource;
import com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSourceError;
import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.entities.VehicleBrand;
import com.belbetec.belbetec.domain.entities.VehicleModel;
import com.belbetec.belbetec.repository.errors.RepositoryError;
import com.belbetec.belbetec.repository.errors.RepositoryErrorFactory;
import com.belbetec.belbetec.repository.errors.SimpleRepositoryError;
import com.belbetec.belbetec.repository.validablemodels.EntityArrayValidator;
import com.belbetec.belbetec.repository.validablemodels.VehicleValidator;

import java.util.List;

import javax.inject.Inject;

/**
 * Vehicles live on the server; every call goes to the API. The user's vehicle list is also stored
 * on the device after each fetch.
 */
public class VehiclesRepositoryImpl implements VehiclesRepository {

    private final ApiDataSource apiDataSource;
    private final KeyChainDataSource keyChainDataSource;
    /**
     * Judges whether one Vehicle from the API is usable; it is used for single answers and is
     * handed to entityArrayValidator for lists.
     */
    private final VehicleValidator vehicleValidator;
    private final EntityArrayValidator entityArrayValidator;

    @Inject
    public VehiclesRepositoryImpl(ApiDataSource apiDataSource, KeyChainDataSource keyChainDataSource,
                                  VehicleValidator vehicleValidator, EntityArrayValidator entityArrayValidator) {
        this.apiDataSource = apiDataSource;
        this.keyChainDataSource = keyChainDataSource;
        this.vehicleValidator = vehicleValidator;
        this.entityArrayValidator = entityArrayValidator;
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
            // Any vehicle the validator rejects is UNKNOWN, even though the server accepted the
            // request.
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
            // The argument order differs: this method takes the token first, while the data source
            // takes the number plate first.
            return apiDataSource.getAutoOpenPermissionForNumberPlate(numberPlate, accessToken);
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    /**
     * All or nothing: one invalid vehicle makes the list UNKNOWN. Storing it is best effort.
     */
    @Override
    public List<Vehicle> getMyVehicles(String accessToken) throws RepositoryError {
        try {
            List<Vehicle> vehicles = apiDataSource.getMyVehicles(accessToken);
            // The list is checked together with the per-vehicle validator; one rejected vehicle
            // fails the whole call and nothing is stored.
            if (!entityArrayValidator.isValidListOfEntities(vehicles, vehicleValidator)) {
                throw new SimpleRepositoryError(SimpleRepositoryError.Kind.UNKNOWN);
            }
            try {
                // Saved only after validation, so the device copy holds only lists that passed the
                // check.
                keyChainDataSource.saveMyVehicles(vehicles);
            } catch (KeyChainDataSourceError ignored) {
                // The stored copy is only a convenience.
            }
            return vehicles;
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    @Override
    public Vehicle updateVehicle(Long vehicleId, Vehicle.BodyType bodyType, Long modelId, String alias, Vehicle.UseType useType,
                                 Vehicle.FuelType fuelType, Boolean enableAutoOpen, String accessToken) throws RepositoryError {
        try {
            Vehicle vehicle = apiDataSource.updateVehicle(vehicleId, bodyType, modelId, alias, useType, fuelType,
                    enableAutoOpen, accessToken);
            // Same check as in addVehicle: the updated vehicle must pass validation or the call is
            // UNKNOWN.
            if (!vehicleValidator.isValid(vehicle)) {
                throw new SimpleRepositoryError(SimpleRepositoryError.Kind.UNKNOWN);
            }
            return vehicle;
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    @Override
    public void deleteVehicle(Long vehicleId, String accessToken) throws RepositoryError {
        try {
            apiDataSource.deleteVehicle(vehicleId, accessToken);
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    @Override
    public Vehicle getVehicle(Long vehicleId, String accessToken) throws RepositoryError {
        // Fetches the full list through getMyVehicles and scans it, so each lookup is a network
        // call and also rewrites the stored list. For example, with vehicles whose ids are 3 and
        // 7, asking for 7 returns the second; asking for 9, or passing null, reaches the UNKNOWN
        // below.
        for (Vehicle vehicle : getMyVehicles(accessToken)) {
            if (vehicleId != null && vehicleId.equals(vehicle.getIdd())) {
                return vehicle;
            }
        }
        throw new SimpleRepositoryError(SimpleRepositoryError.Kind.UNKNOWN);
    }

    @Override
    public List<VehicleBrand> getVehicleBrands(Vehicle.BodyType bodyType, String brandName, String accessToken) throws RepositoryError {
        try {
            // Returned as the API gives it, with no validation or null check, unlike the user's
            // own vehicles.
            return apiDataSource.getVehicleBrands(bodyType, brandName, accessToken);
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    @Override
    public List<VehicleModel> getVehicleModels(Vehicle.BodyType bodyType, Long vehicleBrandId, String searchText, String accessToken)
            throws RepositoryError {
        try {
            // Same pass-through as getVehicleBrands: no validation or null check.
            return apiDataSource.getVehicleModels(bodyType, vehicleBrandId, searchText, accessToken);
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }
}
