/*
 * Registers a new vehicle for the signed-in user and reports the created vehicle or an error to a
 * callback on the main thread. execute boxes its eight arguments into a string-keyed map for
 * BaseInteractor's background runner. run unpacks them with casts, reads the current user's access
 * token and calls the vehicles repository. A RepositoryError is turned into a DomainError through
 * DomainErrorFactory before it is posted, so the callback only receives domain errors.
 */
package com.belbetec.belbetec.domain.usecases.vehicles;

import com.belbetec.belbetec.domain.entities.User;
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

public class AddVehicleInteractor extends BaseInteractor implements AddVehicleUseCase {

    /**
     * Each key pairs an execute argument with the value run casts back. A value stored under one
     * of these keys must be read as the same type in run, or the cast throws a ClassCastException.
     */
    public static final String PARAM_BODY_TYPE = "PARAM_BODY_TYPE";
    public static final String PARAM_MODEL_ID = "PARAM_MODEL_ID";
    public static final String PARAM_NUMBER_PLATE = "PARAM_NUMBER_PLATE";
    public static final String PARAM_ENABLE_AUTO_OPEN = "PARAM_ENABLE_AUTO_OPEN";
    public static final String PARAM_WALLET_ID = "PARAM_WALLET_ID";
    public static final String PARAM_USE_TYPE = "PARAM_USE_TYPE";
    public static final String PARAM_ALIAS = "PARAM_ALIAS";
    public static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private VehiclesRepository vechiclesRepository;
    private Identity identity;

    @Inject
    public AddVehicleInteractor(MainThread mainThread,
                                Executor executor,
                                VehiclesRepository vehiclesRepository,
                                Identity identity) {

        super(mainThread, executor);
        this.vechiclesRepository = vehiclesRepository;
        this.identity = identity;
    }

    @Override
    public void execute(Vehicle.BodyType bodyType,
                        Long modelId,
                        String numberPlate,
                        boolean enableAutoOpen,
                        Long walletId,
                        Vehicle.UseType useType,
                        String alias,
                        Callback callback) {

        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_BODY_TYPE, bodyType);
        params.put(PARAM_MODEL_ID, modelId);
        params.put(PARAM_NUMBER_PLATE, numberPlate);
        // The primitive is autoboxed to a non-null Boolean here, which run's unboxing depends on.
        params.put(PARAM_ENABLE_AUTO_OPEN, enableAutoOpen);
        params.put(PARAM_WALLET_ID, walletId);
        params.put(PARAM_USE_TYPE, useType);
        params.put(PARAM_ALIAS, alias);
        params.put(PARAM_CALLBACK, callback);

        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {

        // The user is read when run executes on the background thread, not when execute was
        // called.
        User user = identity.getIdentity();
        Vehicle.BodyType bodyType = (Vehicle.BodyType) params.get(PARAM_BODY_TYPE);
        Long modelId = (Long) params.get(PARAM_MODEL_ID);
        String numberPlate = (String) params.get(PARAM_NUMBER_PLATE);
        boolean enableAutoOpen = (Boolean) params.get(PARAM_ENABLE_AUTO_OPEN);
        Long walletId = (Long) params.get(PARAM_WALLET_ID);
        Vehicle.UseType useType = (Vehicle.UseType) params.get(PARAM_USE_TYPE);
        String alias = (String) params.get(PARAM_ALIAS);
        Callback callback = (Callback) params.get(PARAM_CALLBACK);

        try {
            // The current user's access token is passed along with the seven request values
            // unchanged.
            Vehicle vehicle = vechiclesRepository.addVehicle(bodyType, modelId, numberPlate,
                                                             enableAutoOpen, walletId, useType,
                                                             alias, user.getAccessToken());

            // Reached only when addVehicle returns without throwing.
            notifySuccess(vehicle, callback);

        } catch (RepositoryError e) {
            notifyError(e, callback);
        }
    }

    private void notifySuccess(Vehicle vehicle, Callback callback) {
        getMainThread().post(() -> {
            callback.addVehicleOk(vehicle);
        });
    }

    private void notifyError(RepositoryError e, Callback callback) {
        // The conversion happens on the background thread, so the posted lambda only delivers the
        // ready DomainError.
        DomainError domainError = DomainErrorFactory.createFromRepositoryError(e);
        getMainThread().post(() -> {
            callback.addVehicleError(domainError);
        });
    }
}
