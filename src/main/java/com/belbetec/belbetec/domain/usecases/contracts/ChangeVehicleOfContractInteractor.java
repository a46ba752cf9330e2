/*
 * Assigns another vehicle to a parking contract off the main thread. execute stores the contract,
 * the vehicle id and the callback in a map under plain string keys. run reads them back, calls the
 * repository with the current access token, and then posts to the main thread either
 * changeVehicleOk or changeVehicleError with the RepositoryError mapped to a DomainError.
 */
package com.belbetec.belbetec.domain.usecases.contracts;

import com.belbetec.belbetec.domain.entities.ParkingContract;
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

public class ChangeVehicleOfContractInteractor extends BaseInteractor implements ChangeVehicleOfContractUseCase {

    private final ContractsRepository contractsRepository;
    private final Identity identity;

    @Inject
    public ChangeVehicleOfContractInteractor(MainThread mainThread, Executor executor, ContractsRepository contractsRepository, Identity identity) {
        super(mainThread, executor);
        this.contractsRepository = contractsRepository;
        this.identity = identity;
    }

    @Override
    public void execute(ParkingContract contract, Long vehicleId, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        // These literal keys must match the ones read in run exactly, or run gets null for that
        // value.
        params.put("contract", contract);
        params.put("vehicleId", vehicleId);
        params.put("callback", callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        Callback callback = (Callback) params.get("callback");
        try {
            // vehicleId is a boxed Long and is passed on unchanged, null included.
            contractsRepository.changeVehicle((ParkingContract) params.get("contract"), (Long) params.get("vehicleId"),
                    identity.getIdentity().getAccessToken());
            getMainThread().post(() -> callback.changeVehicleOk());
        } catch (RepositoryError error) {
            getMainThread().post(() -> callback.changeVehicleError(DomainErrorFactory.createFromRepositoryError(error)));
        }
    }
}
