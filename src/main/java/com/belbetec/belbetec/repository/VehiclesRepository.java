package com.belbetec.belbetec.repository;

import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.repository.errors.RepositoryError;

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
}
