/*
 * Cancels a parking contract in the background. execute packs the contract and the callback into a
 * map. The executor behind BaseInteractor then calls run, which sends the cancellation with the
 * signed-in user's access token and posts the outcome to the main thread. A RepositoryError
 * reaches the callback only after it is turned into a DomainError.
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

public class CancelContractInteractor extends BaseInteractor implements CancelContractUseCase {

    /**
     * execute and run share these keys, so both must use the same constant or run reads null from
     * the map.
     */
    private static final String PARAM_CONTRACT = "PARAM_CONTRACT";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final ContractsRepository contractsRepository;
    private final Identity identity;

    @Inject
    public CancelContractInteractor(MainThread mainThread, Executor executor, ContractsRepository contractsRepository,
                                    Identity identity) {
        super(mainThread, executor);
        this.contractsRepository = contractsRepository;
        this.identity = identity;
    }

    @Override
    public void execute(ParkingContract contract, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_CONTRACT, contract);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        try {
            // The access token is read here, when run executes, not when execute was called.
            contractsRepository.cancelContract((ParkingContract) params.get(PARAM_CONTRACT), identity.getIdentity().getAccessToken());
            getMainThread().post(callback::cancelContractOk);
        } catch (RepositoryError error) {
            // The RepositoryError is converted inside the posted lambda, so the conversion happens
            // on the main thread.
            getMainThread().post(() -> callback.cancelContractError(DomainErrorFactory.createFromRepositoryError(error)));
        }
    }
}
