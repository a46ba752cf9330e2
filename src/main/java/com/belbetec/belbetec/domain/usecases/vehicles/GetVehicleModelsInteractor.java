/*
 * Searches vehicle models for the signed-in user and delivers the list through a callback. execute
 * stores the body type, brand id, search text and callback in a map. run casts each one back by
 * the same key and passes them with the current access token to the vehicles repository. Success
 * and failure are both posted through getMainThread(), with a RepositoryError first turned into a
 * DomainError.
 */
package com.belbetec.belbetec.domain.usecases.vehicles;

import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.entities.VehicleModel;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.error.DomainErrorFactory;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.repository.VehiclesRepository;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Lists the models of a brand and body type whose name matches the typed text.
 */
public class GetVehicleModelsInteractor extends BaseInteractor implements GetVehicleModelsUseCase {

    /**
     * Each key must be the same in execute and run; a mismatch does not fail but yields null after
     * the cast, since a null Object casts to any reference type.
     */
    private static final String PARAM_BODY_TYPE = "PARAM_BODY_TYPE";
    private static final String PARAM_VEHICLE_BRAND_ID = "PARAM_VEHICLE_BRAND_ID";
    private static final String PARAM_SEARCH_TEXT = "PARAM_SEARCH_TEXT";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final VehiclesRepository vehiclesRepository;
    private final Identity identity;

    @Inject
    public GetVehicleModelsInteractor(MainThread mainThread, Executor executor, VehiclesRepository vehiclesRepository, Identity identity) {
        super(mainThread, executor);
        this.vehiclesRepository = vehiclesRepository;
        this.identity = identity;
    }

    @Override
    public void execute(Vehicle.BodyType bodyType, Long vehicleBrandId, String searchText, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_BODY_TYPE, bodyType);
        params.put(PARAM_VEHICLE_BRAND_ID, vehicleBrandId);
        params.put(PARAM_SEARCH_TEXT, searchText);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        Vehicle.BodyType bodyType = (Vehicle.BodyType) params.get(PARAM_BODY_TYPE);
        Long vehicleBrandId = (Long) params.get(PARAM_VEHICLE_BRAND_ID);
        String searchText = (String) params.get(PARAM_SEARCH_TEXT);
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        try {
            // The repository result is forwarded as is. An empty list still goes to
            // getVehicleModelsOk, not to the error callback.
            List<VehicleModel> result = vehiclesRepository.getVehicleModels(bodyType, vehicleBrandId, searchText, identity.getIdentity().getAccessToken());
            notifyOk(callback, result);
        } catch (RepositoryError error) {
            // The error is converted on the background side before posting, so the posted lambda
            // only captures the finished DomainError.
            notifyError(callback, DomainErrorFactory.createFromRepositoryError(error));
        }
    }

    /**
     * The list reference captured here is the same object the repository returned.
     */
    private void notifyOk(Callback callback, List<VehicleModel> result) {
        getMainThread().post(() -> callback.getVehicleModelsOk(result));
    }

    private void notifyError(Callback callback, DomainError error) {
        getMainThread().post(() -> callback.getVehicleModelsError(error));
    }
}
