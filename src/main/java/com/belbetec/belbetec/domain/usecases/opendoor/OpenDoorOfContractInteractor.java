/*
 * Asks ContractsRepository to open one door of a parking contract, then posts success or a domain
 * error through the main thread. execute packs the contract, door id and callback into a map for
 * runOnBackground and drops the OpenContractType it receives. run reads them back by the same keys
 * and adds the access token current at that moment. Repository failures are converted by
 * DomainErrorFactory before posting, so the callback hears either openDoorOk or openDoorError.
 */
package com.belbetec.belbetec.domain.usecases.opendoor;

import com.belbetec.belbetec.domain.entities.ParkingContract;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.error.DomainErrorFactory;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.domain.usecases.contracts.OpenContractType;
import com.belbetec.belbetec.repository.ContractsRepository;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Opens a chosen door of a parking contract.
 */
public class OpenDoorOfContractInteractor extends BaseInteractor implements OpenDoorOfContractUseCase {

    /**
     * Keys shared by execute and run. Changing one side alone makes run read null for that entry.
     */
    private static final String PARAM_CONTRACT = "PARAM_CONTRACT";
    private static final String PARAM_DOOR_ID = "PARAM_DOOR_ID";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final ContractsRepository contractsRepository;
    private final Identity identity;

    @Inject
    public OpenDoorOfContractInteractor(MainThread mainThread, Executor executor, ContractsRepository contractsRepository, Identity identity) {
        super(mainThread, executor);
        this.contractsRepository = contractsRepository;
        this.identity = identity;
    }

    @Override
    public void execute(OpenContractType type, ParkingContract contract, Long doorId, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        // The door id alone names the door to open, so the type is not needed past this point.
        params.put(PARAM_CONTRACT, contract);
        params.put(PARAM_DOOR_ID, doorId);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        ParkingContract contract = (ParkingContract) params.get(PARAM_CONTRACT);
        // execute stores the door id as a Long, so this cast matches it. It goes on to the
        // repository still boxed.
        Long doorId = (Long) params.get(PARAM_DOOR_ID);
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        try {
            // The identity is read here, at run time, not when execute was called. The whole
            // contract object goes to the repository alongside the door id.
            contractsRepository.openDoor(contract, doorId, identity.getIdentity().getAccessToken());
            notifyOk(callback);
        } catch (RepositoryError error) {
            // Conversion happens in run, before posting, so the posted task only delivers the
            // error.
            notifyError(callback, DomainErrorFactory.createFromRepositoryError(error));
        }
    }

    private void notifyOk(Callback callback) {
        // The callback runs inside the posted task, not directly in run.
        getMainThread().post(() -> callback.openDoorOk());
    }

    private void notifyError(Callback callback, DomainError error) {
        getMainThread().post(() -> callback.openDoorError(error));
    }
}
