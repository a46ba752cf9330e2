/*
 * Sends an edit of one vehicle to the vehicles repository and returns the updated vehicle. execute
 * stores the id, the six editable values and the callback in a map under eight keys. run casts
 * each value back and passes them, plus the current access token, to updateVehicle in one call.
 * The outcome is posted through getMainThread() as either the returned vehicle or a domain error.
 */
package com.belbetec.belbetec.domain.usecases.vehicles;

import com.belbetec.belbetec.domain.entities.Vehicle;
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

public class UpdateVehicleInteractor extends BaseInteractor implements UpdateVehicleUseCase {

    /**
     * Eight keys, one per execute argument; run relies on every one being present under the same
     * name, and a missing one reads as null.
     */
    private static final String PARAM_VEHICLE_ID = "PARAM_VEHICLE_ID";
    private static final String PARAM_BODY_TYPE = "PARAM_BODY_TYPE";
    private static final String PARAM_MODEL_ID = "PARAM_MODEL_ID";
    private static final String PARAM_ALIAS = "PARAM_ALIAS";
    private static final String PARAM_USE_TYPE = "PARAM_USE_TYPE";
    private static final String PARAM_FUEL_TYPE = "PARAM_FUEL_TYPE";
    private static final String PARAM_ENABLE_AUTO_OPEN = "PARAM_ENABLE_AUTO_OPEN";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final VehiclesRepository vehiclesRepository;
    private final Identity identity;

    @Inject
    public UpdateVehicleInteractor(MainThread mainThread, Executor executor, VehiclesRepository vehiclesRepository, Identity identity) {
        super(mainThread, executor);
        this.vehiclesRepository = vehiclesRepository;
        this.identity = identity;
    }

    /**
     * enableAutoOpen is a Boolean rather than a boolean, so null can be stored and passed on.
     * Nothing here checks any argument.
     */
    @Override
    public void execute(Long vehicleId, Vehicle.BodyType bodyType, Long modelId, String alias, Vehicle.UseType useType,
                        Vehicle.FuelType fuelType, Boolean enableAutoOpen, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_VEHICLE_ID, vehicleId);
        params.put(PARAM_BODY_TYPE, bodyType);
        params.put(PARAM_MODEL_ID, modelId);
        params.put(PARAM_ALIAS, alias);
        params.put(PARAM_USE_TYPE, useType);
        params.put(PARAM_FUEL_TYPE, fuelType);
        params.put(PARAM_ENABLE_AUTO_OPEN, enableAutoOpen);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        try {
            // The argument order of updateVehicle must match this cast list exactly. Two Long
            // values, vehicle id and model id, sit in different positions, and a swap would still
            // compile.
            Vehicle vehicle = vehiclesRepository.updateVehicle((Long) params.get(PARAM_VEHICLE_ID),
                    (Vehicle.BodyType) params.get(PARAM_BODY_TYPE), (Long) params.get(PARAM_MODEL_ID),
                    (String) params.get(PARAM_ALIAS), (Vehicle.UseType) params.get(PARAM_USE_TYPE),
                    (Vehicle.FuelType) params.get(PARAM_FUEL_TYPE), (Boolean) params.get(PARAM_ENABLE_AUTO_OPEN),
                    identity.getIdentity().getAccessToken());
            // The updated vehicle comes from the repository's return value, not from the arguments
            // sent.
            getMainThread().post(() -> callback.updateVehicleOk(vehicle));
        } catch (RepositoryError error) {
            // Unlike most interactors here, the RepositoryError is converted to a DomainError
            // inside the posted lambda, so the conversion runs when the posted task runs rather
            // than on the background side.
            getMainThread().post(() -> callback.updateVehicleError(DomainErrorFactory.createFromRepositoryError(error)));
        }
    }
}
