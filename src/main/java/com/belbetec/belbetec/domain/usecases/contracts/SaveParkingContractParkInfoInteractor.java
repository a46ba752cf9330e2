/*
 * Stores the park info for one parking contract as a use case. execute puts the contract id,
 * description, photo path and callback into a map for runOnBackground, and run reads them back.
 * run wraps the first three in a new ParkingContractParkInfo and passes it to ContractsRepository.
 * Success posts saveParkingContractParkInfoOk through getMainThread(); a RepositoryError is turned
 * into a DomainError and posted to the error callback.
 */
package com.belbetec.belbetec.domain.usecases.contracts;

import com.belbetec.belbetec.domain.entities.ParkingContractParkInfo;
import com.belbetec.belbetec.domain.error.DomainErrorFactory;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.repository.ContractsRepository;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Keeps on the phone the note and photo about where a parking contract's car was left.
 */
public class SaveParkingContractParkInfoInteractor extends BaseInteractor implements SaveParkingContractParkInfoUseCase {

    /**
     * Keys shared by execute and run. HashMap keeps null values, so a null description or photo
     * path reaches the repository as null rather than being dropped.
     */
    private static final String PARAM_PARKINGCONTRACTID = "PARAM_PARKINGCONTRACTID";
    private static final String PARAM_DESCRIPTION = "PARAM_DESCRIPTION";
    private static final String PARAM_PHOTOPATH = "PARAM_PHOTOPATH";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final ContractsRepository contractsRepository;

    @Inject
    public SaveParkingContractParkInfoInteractor(MainThread mainThread, Executor executor,
            ContractsRepository contractsRepository) {
        super(mainThread, executor);
        this.contractsRepository = contractsRepository;
    }

    @Override
    public void execute(String parkingContractId, String description, String photoPath, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_PARKINGCONTRACTID, parkingContractId);
        params.put(PARAM_DESCRIPTION, description);
        params.put(PARAM_PHOTOPATH, photoPath);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        String parkingContractId = (String) params.get(PARAM_PARKINGCONTRACTID);
        String description = (String) params.get(PARAM_DESCRIPTION);
        String photoPath = (String) params.get(PARAM_PHOTOPATH);
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        try {
            // Arguments go in as id, description, photo path; all three are Strings, so a swapped
            // pair would still compile and land in the wrong fields.
            contractsRepository.saveParkingContractParkInfo(
                    new ParkingContractParkInfo(parkingContractId, description, photoPath));
            getMainThread().post(() -> callback.saveParkingContractParkInfoOk());
        } catch (RepositoryError error) {
            getMainThread().post(() -> callback.saveParkingContractParkInfoError(DomainErrorFactory.createFromRepositoryError(error)));
        }
    }
}
