/*
 * Decides whether to suggest enabling auto open for a vehicle and reports the answer to a callback
 * on the main thread. execute places the vehicle and callback in a parameter map for
 * BaseInteractor's background runner. run skips renting vehicles and otherwise asks the vehicles
 * repository whether the number plate already has auto open permission for the current user.
 * Repository failures are turned into DomainErrors and posted to the error callback.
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
import java.util.Map;

import javax.inject.Inject;

public class SuggestEnableGoAndParkForVehicleInteractor extends BaseInteractor implements SuggestEnableGoAndParkForVehicleUseCase {
    /**
     * Keys shared by execute and run for the parameter map.
     */
    public static final String PARAM_VEHICLE = "PARAM_VEHICLE";
    public static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private VehiclesRepository vechiclesRepository;
    private Identity identity;

    @Inject
    public SuggestEnableGoAndParkForVehicleInteractor(MainThread mainThread,
                                                      Executor executor,
                                                      VehiclesRepository vechiclesRepository,
                                                      Identity identity) {
        super(mainThread, executor);

        this.vechiclesRepository = vechiclesRepository;
        this.identity = identity;
    }

    @Override
    public void execute(Vehicle vehicle, SuggestEnableGoAndParkForVehicleUseCase.Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_CALLBACK, callback);
        params.put(PARAM_VEHICLE, vehicle);

        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        Vehicle vehicle = (Vehicle) params.get(PARAM_VEHICLE);
        Callback callback = (Callback) params.get(PARAM_CALLBACK);

        try {
            boolean suggestEnable;
            // Renting vehicles never get the suggestion and make no repository call.
            if (vehicle.getUseType() == Vehicle.UseType.USE_TYPE_RENTING) {
              suggestEnable = false;
            } else {
              // The suggestion is the negation of the stored permission. A permission of true
              // gives false, since auto open is already enabled, and a permission of false gives
              // true.
              suggestEnable = !vechiclesRepository.getAutoOpenPermissionForNumberPlate(
                                  identity.getIdentity().getAccessToken(),
                                  vehicle.getNumberPlate());
            }
            notifySuccess(callback, suggestEnable);

        } catch (RepositoryError e) {

            // Only the repository branch can throw a RepositoryError, so a renting vehicle always
            // reaches notifySuccess.
            DomainError domainError = DomainErrorFactory.createFromRepositoryError(e);
            notifyError(callback, domainError);
        }
    }

    private void notifySuccess(SuggestEnableGoAndParkForVehicleUseCase.Callback callback, boolean suggestEnable) {
        getMainThread().post(() -> {
            callback.suggestEnableGoAndParkOk(suggestEnable);
        });
    }

    private void notifyError(SuggestEnableGoAndParkForVehicleUseCase.Callback callback, DomainError domainError) {
        getMainThread().post(() -> {
            callback.suggestEnableGoAndParkError(domainError);
        });
    }
}
