/*
 * Runs the brand search without blocking the caller and returns its result on the main thread.
 * execute packs the body type, search text and callback under fixed keys for runOnBackground. run
 * reads them back, adds the current access token and calls the repository. Success and failure go
 * through notifyOk and notifyError, and a RepositoryError is converted to a DomainError first.
 */
package com.belbetec.belbetec.domain.usecases.vehicles;

import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.entities.VehicleBrand;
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
 * Lists the brands of a body type whose name matches the typed text.
 */
public class GetVehicleBrandsInteractor extends BaseInteractor implements GetVehicleBrandsUseCase {

    /**
     * Keys shared by execute and run; each value is cast back to the type it was stored as.
     */
    private static final String PARAM_BODY_TYPE = "PARAM_BODY_TYPE";
    private static final String PARAM_BRAND_NAME = "PARAM_BRAND_NAME";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final VehiclesRepository vehiclesRepository;
    private final Identity identity;

    @Inject
    public GetVehicleBrandsInteractor(MainThread mainThread, Executor executor, VehiclesRepository vehiclesRepository, Identity identity) {
        super(mainThread, executor);
        this.vehiclesRepository = vehiclesRepository;
        this.identity = identity;
    }

    @Override
    public void execute(Vehicle.BodyType bodyType, String brandName, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_BODY_TYPE, bodyType);
        params.put(PARAM_BRAND_NAME, brandName);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        Vehicle.BodyType bodyType = (Vehicle.BodyType) params.get(PARAM_BODY_TYPE);
        // brandName is forwarded as given, null or empty included; this class does no trimming or
        // case change.
        String brandName = (String) params.get(PARAM_BRAND_NAME);
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        try {
            // The token is read at run time, so each search uses the identity that is current when
            // it executes.
            List<VehicleBrand> result = vehiclesRepository.getVehicleBrands(bodyType, brandName, identity.getIdentity().getAccessToken());
            notifyOk(callback, result);
        } catch (RepositoryError error) {
            notifyError(callback, DomainErrorFactory.createFromRepositoryError(error));
        }
    }

    /**
     * Both helpers post through the main thread, so the callback runs there whatever the outcome.
     */
    private void notifyOk(Callback callback, List<VehicleBrand> result) {
        getMainThread().post(() -> callback.getVehicleBrandsOk(result));
    }

    private void notifyError(Callback callback, DomainError error) {
        getMainThread().post(() -> callback.getVehicleBrandsError(error));
    }
}
