/*
 * Runs a park-info lookup for one parking contract as a use case. execute packs the contract id
 * and the callback into a map and hands it to runOnBackground, and run unpacks the same keys. run
 * then asks ContractsRepository for the ParkingContractParkInfo and answers through
 * getMainThread().post. A RepositoryError becomes a DomainError through DomainErrorFactory, and
 * whatever the repository returns goes to the Ok callback unchanged.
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
 * Reads the note and photo kept on the phone about where a parking contract's car was left
 * (null when there is none).
 */
public class GetParkingContractParkInfoInteractor extends BaseInteractor implements GetParkingContractParkInfoUseCase {

    /**
     * Map keys shared by execute and run; a key changed on one side only makes run read null for
     * that value.
     */
    private static final String PARAM_PARKINGCONTRACTID = "PARAM_PARKINGCONTRACTID";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final ContractsRepository contractsRepository;

    @Inject
    public GetParkingContractParkInfoInteractor(MainThread mainThread, Executor executor,
            ContractsRepository contractsRepository) {
        super(mainThread, executor);
        this.contractsRepository = contractsRepository;
    }

    @Override
    public void execute(String parkingContractId, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_PARKINGCONTRACTID, parkingContractId);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        String parkingContractId = (String) params.get(PARAM_PARKINGCONTRACTID);
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        try {
            // Only RepositoryError is caught; any other unchecked exception leaves run without
            // calling either callback method.
            ParkingContractParkInfo parkInfo = contractsRepository.getParkingContractParkInfo(parkingContractId);
            getMainThread().post(() -> callback.getParkingContractParkInfoOk(parkInfo));
        } catch (RepositoryError error) {
            getMainThread().post(() -> callback.getParkingContractParkInfoError(DomainErrorFactory.createFromRepositoryError(error)));
        }
    }
}
