/*
 * Fetches all of the user's wallets in the background and passes the list to a callback. execute
 * stores the callback in a map under PARAM_CALLBACK for runOnBackground. run reads it back and
 * calls getMyWallets with the current access token. It posts the list to getMyWalletsOk, or the
 * converted RepositoryError to getMyWalletsError, through getMainThread().
 */
package com.belbetec.belbetec.domain.usecases.payments;

import com.belbetec.belbetec.domain.entities.Wallet;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.error.DomainErrorFactory;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.repository.PaymentsRepository;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Lists the wallets of the user, in the order the repository gives.
 */
public class GetMyWalletsInteractor extends BaseInteractor implements GetMyWalletsUseCase {

    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final PaymentsRepository paymentsRepository;
    private final Identity identity;

    @Inject
    public GetMyWalletsInteractor(MainThread mainThread, Executor executor, PaymentsRepository paymentsRepository, Identity identity) {
        super(mainThread, executor);
        this.paymentsRepository = paymentsRepository;
        this.identity = identity;
    }

    @Override
    public void execute(Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        // The callback is the one execute stored; with no other parameters the map holds one
        // entry.
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        try {
            // GetMyWalletsAdminInteractor filters by isLoggedUserAdmin; here the repository's list
            // is passed on without filtering or copying.
            List<Wallet> result = paymentsRepository.getMyWallets(identity.getIdentity().getAccessToken());
            notifyOk(callback, result);
        } catch (RepositoryError error) {
            // Only RepositoryError is caught and reported.
            notifyError(callback, DomainErrorFactory.createFromRepositoryError(error));
        }
    }

    private void notifyOk(Callback callback, List<Wallet> result) {
        getMainThread().post(() -> callback.getMyWalletsOk(result));
    }

    private void notifyError(Callback callback, DomainError error) {
        getMainThread().post(() -> callback.getMyWalletsError(error));
    }
}
