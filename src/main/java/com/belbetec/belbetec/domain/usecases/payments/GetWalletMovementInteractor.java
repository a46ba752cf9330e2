/*
 * Fetches a single wallet movement in the background, identified by its id together with a
 * WalletMovement.Type, and reports it to a callback. execute stores the id, type and callback in a
 * map under the three PARAM_ keys for runOnBackground. run casts them back and passes the id and
 * type with the current access token to getWalletMovement. It routes the result to notifyOk or the
 * converted error to notifyError, and both post through getMainThread().
 */
package com.belbetec.belbetec.domain.usecases.payments;

import com.belbetec.belbetec.domain.entities.WalletMovement;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.error.DomainErrorFactory;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.repository.PaymentsRepository;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class GetWalletMovementInteractor extends BaseInteractor implements GetWalletMovementUseCase {

    /**
     * Keys shared by execute and run; each value is cast back to the type execute stored.
     */
    private static final String PARAM_WALLET_MOVEMENT_ID = "PARAM_WALLET_MOVEMENT_ID";
    private static final String PARAM_WALLET_MOVEMENT_TYPE = "PARAM_WALLET_MOVEMENT_TYPE";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final PaymentsRepository paymentsRepository;
    private final Identity identity;

    @Inject
    public GetWalletMovementInteractor(MainThread mainThread, Executor executor, PaymentsRepository paymentsRepository, Identity identity) {
        super(mainThread, executor);
        this.paymentsRepository = paymentsRepository;
        this.identity = identity;
    }

    @Override
    public void execute(Long walletMovementId, WalletMovement.Type walletMovementType, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_WALLET_MOVEMENT_ID, walletMovementId);
        params.put(PARAM_WALLET_MOVEMENT_TYPE, walletMovementType);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        Long walletMovementId = (Long) params.get(PARAM_WALLET_MOVEMENT_ID);
        // The type is forwarded together with the id, so the repository call receives both; a null
        // type is passed on unchanged.
        WalletMovement.Type walletMovementType = (WalletMovement.Type) params.get(PARAM_WALLET_MOVEMENT_TYPE);
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        try {
            // The token is read when run executes.
            WalletMovement result = paymentsRepository.getWalletMovement(walletMovementId, walletMovementType, identity.getIdentity().getAccessToken());
            notifyOk(callback, result);
        } catch (RepositoryError error) {
            // Only RepositoryError is reported to the callback.
            notifyError(callback, DomainErrorFactory.createFromRepositoryError(error));
        }
    }

    private void notifyOk(Callback callback, WalletMovement result) {
        getMainThread().post(() -> callback.getWalletMovementOk(result));
    }

    private void notifyError(Callback callback, DomainError error) {
        getMainThread().post(() -> callback.getWalletMovementError(error));
    }
}
