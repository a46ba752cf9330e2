/*
 * Loads the wallets for payment along with the stored preselected wallet id, and stores a new
 * preselected id. execute packs its flag and callback into a map for runOnBackground. run reads
 * them back by the same keys, tries stored wallets first only when the flag is set, and otherwise
 * makes the remote call. It posts the outcome through the main thread.
 */
package com.belbetec.belbetec.domain.usecases.payments;

import com.belbetec.belbetec.domain.entities.Wallet;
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
 * Reads the wallets from the store when allowed and it holds some, else from the API, with the
 * preselected wallet.
 */
public class GetWalletsForPaymentInteractor extends BaseInteractor implements GetWalletsForPaymentUseCase {

    private static final String PARAM_FROM_CACHE = "PARAM_FROM_CACHE";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final PaymentsRepository paymentsRepository;
    private final Identity identity;

    @Inject
    public GetWalletsForPaymentInteractor(MainThread mainThread, Executor executor, PaymentsRepository paymentsRepository,
                                          Identity identity) {
        super(mainThread, executor);
        this.paymentsRepository = paymentsRepository;
        this.identity = identity;
    }

    @Override
    public void execute(boolean allowWalletsFromCache, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_FROM_CACHE, allowWalletsFromCache);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void savePreselectedWallet(Long walletId) {
        paymentsRepository.savePreselectedWalletId(walletId);
    }

    /**
     * Any RepositoryError from the fast read counts as nothing stored and yields null, which makes
     * run fall back to the remote call.
     */
    private List<Wallet> storedWallets() {
        try {
            return paymentsRepository.getMyWalletsFast();
        } catch (RepositoryError noneStored) {
            return null;
        }
    }

    @Override
    public void run(Map<String, Object> params) {
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        try {
            // Trace: with the flag true and two stored wallets, those two are kept. With the flag
            // true and an empty list or a failed read, or with the flag false, getMyWallets is
            // called with the current access token.
            List<Wallet> wallets = (Boolean) params.get(PARAM_FROM_CACHE) ? storedWallets() : null;
            if (wallets == null || wallets.isEmpty()) {
                wallets = paymentsRepository.getMyWallets(identity.getIdentity().getAccessToken());
            }
            // The copy is needed because wallets is reassigned above, so the lambda cannot capture
            // it.
            List<Wallet> result = wallets;
            // This is read after the wallets, so a RepositoryError here still sends the error
            // callback even though wallets were loaded.
            Long preselectedWalletId = paymentsRepository.getPreselectedWalletId();
            getMainThread().post(() -> callback.getWalletsForPaymentOk(result, preselectedWalletId));
        } catch (RepositoryError error) {
            getMainThread().post(() -> callback.getWalletsForPaymentError(DomainErrorFactory.createFromRepositoryError(error)));
        }
    }
}
