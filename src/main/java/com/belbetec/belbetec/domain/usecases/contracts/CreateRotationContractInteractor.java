/*
 * Creates a rotation through the repository and hands the resulting LocalRotation back. execute
 * boxes the wallet and vehicle ids into a parameter map. run unboxes them on the executor's thread
 * and makes the call with the user's access token. notifyOk or notifyError then posts the callback
 * on the main thread, and repository failures reach the caller only as DomainErrors.
 */
package com.belbetec.belbetec.domain.usecases.contracts;

import com.belbetec.belbetec.domain.entities.LocalRotation;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.error.DomainErrorFactory;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.repository.ContractsRepository;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Starts a rotation (pay-per-use stay) in a parking for a vehicle, charged to a wallet.
 */
public class CreateRotationContractInteractor extends BaseInteractor implements CreateRotationContractUseCase {

    private static final String PARAM_WALLET_ID = "PARAM_WALLET_ID";
    private static final String PARAM_VEHICLE_ID = "PARAM_VEHICLE_ID";
    private static final String PARAM_PARKING_ID = "PARAM_PARKING_ID";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final ContractsRepository contractsRepository;
    private final Identity identity;

    @Inject
    public CreateRotationContractInteractor(MainThread mainThread, Executor executor, ContractsRepository contractsRepository, Identity identity) {
        super(mainThread, executor);
        this.contractsRepository = contractsRepository;
        this.identity = identity;
    }

    @Override
    public void execute(long walletId, long vehicleId, Long parkingId, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        // The primitive ids are autoboxed to Long here, which is why run casts to Long before
        // unboxing.
        params.put(PARAM_WALLET_ID, walletId);
        params.put(PARAM_VEHICLE_ID, vehicleId);
        // parkingId stays a Long and may be null; it is stored and forwarded without a check.
        params.put(PARAM_PARKING_ID, parkingId);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        // Unboxing cannot meet null for these two keys, because execute always stores a primitive
        // under them.
        long walletId = (Long) params.get(PARAM_WALLET_ID);
        long vehicleId = (Long) params.get(PARAM_VEHICLE_ID);
        Long parkingId = (Long) params.get(PARAM_PARKING_ID);
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        try {
            LocalRotation result = contractsRepository.createRotation(walletId, vehicleId, parkingId, identity.getIdentity().getAccessToken());
            notifyOk(callback, result);
        } catch (RepositoryError error) {
            // The error is mapped here on the background thread; notifyError only posts it.
            notifyError(callback, DomainErrorFactory.createFromRepositoryError(error));
        }
    }

    /**
     * Both helpers capture their arguments in a lambda so that the callback runs on the main
     * thread.
     */
    private void notifyOk(Callback callback, LocalRotation result) {
        getMainThread().post(() -> callback.rotationCreatedOk(result));
    }

    private void notifyError(Callback callback, DomainError error) {
        getMainThread().post(() -> callback.rotationCreationError(error));
    }
}
