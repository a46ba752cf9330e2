/*
 * Loads the signed-in user's vehicles without blocking the caller. execute stores only the
 * callback in the parameter map. run reads the current access token, asks the repository for the
 * list and passes the outcome to notifyOk or notifyError. Both helpers post to the main thread,
 * and repository failures reach the caller as a DomainError.
 */
package com.belbetec.belbetec.domain.usecases.vehicles;

import com.belbetec.belbetec.domain.entities.Vehicle;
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

public class GetMyVehiclesInteractor extends BaseInteractor implements GetMyVehiclesUseCase {

    /**
     * The callback is the only parameter; the request sends just the access token.
     */
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final VehiclesRepository vehiclesRepository;
    private final Identity identity;

    @Inject
    public GetMyVehiclesInteractor(MainThread mainThread, Executor executor, VehiclesRepository vehiclesRepository, Identity identity) {
        super(mainThread, executor);
        this.vehiclesRepository = vehiclesRepository;
        this.identity = identity;
    }

    @Override
    public void execute(Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        try {
            // The list is passed on untouched, so an empty list is delivered as success.
            List<Vehicle> result = vehiclesRepository.getMyVehicles(identity.getIdentity().getAccessToken());
            notifyOk(callback, result);
        } catch (RepositoryError error) {
            notifyError(callback, DomainErrorFactory.createFromRepositoryError(error));
        }
    }

    /**
     * Keeping the posting in helpers leaves run with only the repository call and the error
     * mapping.
     */
    private void notifyOk(Callback callback, List<Vehicle> result) {
        getMainThread().post(() -> callback.getMyVehiclesOk(result));
    }

    private void notifyError(Callback callback, DomainError error) {
        getMainThread().post(() -> callback.getMyVehiclesError(error));
    }
}
