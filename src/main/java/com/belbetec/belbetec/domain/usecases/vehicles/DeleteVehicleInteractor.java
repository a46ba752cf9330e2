/*
 * Deletes a vehicle by id in the background and tells the caller on the main thread whether it
 * worked. execute puts the id and callback into a map for runOnBackground. run calls the
 * repository with the current access token. It then posts deleteVehicleOk, or deleteVehicleError
 * with a DomainError built from the RepositoryError.
 */
package com.belbetec.belbetec.domain.usecases.vehicles;

import com.belbetec.belbetec.domain.error.DomainErrorFactory;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.repository.VehiclesRepository;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class DeleteVehicleInteractor extends BaseInteractor implements DeleteVehicleUseCase {

    private static final String PARAM_VEHICLE_ID = "PARAM_VEHICLE_ID";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final VehiclesRepository vehiclesRepository;
    private final Identity identity;

    @Inject
    public DeleteVehicleInteractor(MainThread mainThread, Executor executor, VehiclesRepository vehiclesRepository, Identity identity) {
        super(mainThread, executor);
        this.vehiclesRepository = vehiclesRepository;
        this.identity = identity;
    }

    @Override
    public void execute(Long vehicleId, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_VEHICLE_ID, vehicleId);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        try {
            // The id is cast straight from the map and may be null; the repository receives it as
            // is.
            vehiclesRepository.deleteVehicle((Long) params.get(PARAM_VEHICLE_ID), identity.getIdentity().getAccessToken());
            // The method reference posts the no-argument success callback; the repository call
            // returns nothing to pass on.
            getMainThread().post(callback::deleteVehicleOk);
        } catch (RepositoryError error) {
            // Here the DomainError is built inside the posted lambda, so the conversion runs on
            // the main thread.
            getMainThread().post(() -> callback.deleteVehicleError(DomainErrorFactory.createFromRepositoryError(error)));
        }
    }
}
