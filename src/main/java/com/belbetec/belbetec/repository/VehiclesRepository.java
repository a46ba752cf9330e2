package com.belbetec.belbetec.repository;

import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.entities.VehicleBrand;
import com.belbetec.belbetec.domain.entities.VehicleModel;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.util.List;

/**
 * The user's vehicles.
 */
public interface VehiclesRepository {

    Vehicle addVehicle(Vehicle.BodyType bodyType, Long modelId, String numberPlate, boolean enableAutoOpen,
                       Long walletId, Vehicle.UseType useType, String alias, String accessToken) throws RepositoryError;

    /**
     * Whether the vehicle with this number plate may open parking barriers automatically.
     */
    boolean getAutoOpenPermissionForNumberPlate(String accessToken, String numberPlate) throws RepositoryError;

    List<Vehicle> getMyVehicles(String accessToken) throws RepositoryError;

    /**
     * Changes the given fields of one of the user's vehicles (null fields stay as they are) and
     * returns the vehicle as it is now.
     */
    Vehicle updateVehicle(Long vehicleId, Vehicle.BodyType bodyType, Long modelId, String alias, Vehicle.UseType useType,
                          Vehicle.FuelType fuelType, Boolean enableAutoOpen, String accessToken) throws RepositoryError;

    void deleteVehicle(Long vehicleId, String accessToken) throws RepositoryError;

    /**
     * One of the user's vehicles; an unknown id is UNKNOWN.
     */
    Vehicle getVehicle(Long vehicleId, String accessToken) throws RepositoryError;

    /**
     * Brands for the body type, optionally filtered by a name fragment.
     */
    List<VehicleBrand> getVehicleBrands(Vehicle.BodyType bodyType, String brandName, String accessToken) throws RepositoryError;

    List<VehicleModel> getVehicleModels(Vehicle.BodyType bodyType, Long vehicleBrandId, String searchText, String accessToken)
            throws RepositoryError;
}
