/*
 * Lists the signed-in user's vehicles that carry the auto-open permission. execute hands only the
 * callback to runOnBackground. run fetches all of the user's vehicles from the repository with the
 * current access token, keeps those whose hasAutoOpenPermission is true, and posts the filtered
 * list. A RepositoryError is posted as a DomainError instead.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class GetVehiclesWithAutoOpenInteractor extends BaseInteractor implements GetVehiclesWithAutoOpenUseCase {

    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final VehiclesRepository vehiclesRepository;
    private final Identity identity;

    @Inject
    public GetVehiclesWithAutoOpenInteractor(MainThread mainThread, Executor executor, VehiclesRepository vehiclesRepository, Identity identity) {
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
            // The repository is asked for every vehicle of the user; the filtering is done here,
            // not by the repository call.
            List<Vehicle> vehicles = vehiclesRepository.getMyVehicles(identity.getIdentity().getAccessToken());
            List<Vehicle> result = new ArrayList<>();
            // The filter keeps repository order. For three vehicles where only the second has the
            // permission, result holds just that one; with none permitted, an empty list is still
            // posted as success.
            for (Vehicle vehicle : vehicles) {
                if (vehicle.hasAutoOpenPermission()) {
                    result.add(vehicle);
                }
            }
            notifyOk(callback, result);
        } catch (RepositoryError error) {
            // A failure in getMyVehicles skips filtering entirely, and only the error callback
            // fires.
            notifyError(callback, DomainErrorFactory.createFromRepositoryError(error));
        }
    }

    private void notifyOk(Callback callback, List<Vehicle> result) {
        getMainThread().post(() -> callback.getVehiclesWithAutoOpenOk(result));
    }

    private void notifyError(Callback callback, DomainError error) {
        getMainThread().post(() -> callback.getVehiclesWithAutoOpenError(error));
    }
}
