/*
 * Links a wallet to a mobe through pagateliaRepository and returns the updated mobe. execute
 * collects the mobe id, wallet id and callback in a map for runOnBackground. run casts them back,
 * calls associateWalletToMobe with the current access token, and posts the result or a converted
 * error through getMainThread(). Apart from the repository method and the callback names, it
 * follows the same flow as AssociateVehicleToMobeInteractor.
 */
package com.belbetec.belbetec.domain.usecases.viat;

import com.belbetec.belbetec.domain.entities.PagateliaMobe;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.error.DomainErrorFactory;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.repository.PagateliaRepository;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Makes a wallet pay the fees of a mobe.
 */
public class AssociateWalletToMobeInteractor extends BaseInteractor implements AssociateWalletToMobeUseCase {

    /**
     * Both ids are Long under separate keys. Keeping execute and run on the same constants is the
     * only thing that stops mobe and wallet ids from being mixed up.
     */
    private static final String PARAM_MOBE_ID = "PARAM_MOBE_ID";
    private static final String PARAM_WALLET_ID = "PARAM_WALLET_ID";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final PagateliaRepository pagateliaRepository;
    private final Identity identity;

    @Inject
    public AssociateWalletToMobeInteractor(MainThread mainThread, Executor executor, PagateliaRepository pagateliaRepository, Identity identity) {
        super(mainThread, executor);
        this.pagateliaRepository = pagateliaRepository;
        this.identity = identity;
    }

    /**
     * Nothing is validated before the work is queued; a null id reaches the repository.
     */
    @Override
    public void execute(Long mobeId, Long walletId, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_MOBE_ID, mobeId);
        params.put(PARAM_WALLET_ID, walletId);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        Long mobeId = (Long) params.get(PARAM_MOBE_ID);
        Long walletId = (Long) params.get(PARAM_WALLET_ID);
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        try {
            // The access token is taken from identity inside the try, at the moment run executes.
            PagateliaMobe result = pagateliaRepository.associateWalletToMobe(mobeId, walletId, identity.getIdentity().getAccessToken());
            notifyOk(callback, result);
        } catch (RepositoryError error) {
            // Only RepositoryError is handled; any other exception ends run with no callback.
            notifyError(callback, DomainErrorFactory.createFromRepositoryError(error));
        }
    }

    private void notifyOk(Callback callback, PagateliaMobe result) {
        getMainThread().post(() -> callback.associateWalletToMobeOk(result));
    }

    /**
     * The error is already a DomainError here, having been converted before this method is called.
     */
    private void notifyError(Callback callback, DomainError error) {
        getMainThread().post(() -> callback.associateWalletToMobeError(error));
    }
}
