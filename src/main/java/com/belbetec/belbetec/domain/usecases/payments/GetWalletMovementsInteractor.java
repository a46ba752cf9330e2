/*
 * Fetches one page of a wallet's movements in the background and hands the list to a callback.
 * execute stores the wallet id, page, page size and callback in a map under the PARAM_ keys for
 * runOnBackground. run unpacks them and calls getWalletMovements with the current access token. It
 * posts the list through notifyOk, or the converted RepositoryError through notifyError, via
 * getMainThread().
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
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Reads one page of a wallet's movements from the repository.
 */
public class GetWalletMovementsInteractor extends BaseInteractor implements GetWalletMovementsUseCase {

    private static final String PARAM_WALLET_ID = "PARAM_WALLET_ID";
    private static final String PARAM_PAGE = "PARAM_PAGE";
    private static final String PARAM_PAGE_SIZE = "PARAM_PAGE_SIZE";
    /**
     * Key for the callback, read back by run along with the other three.
     */
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final PaymentsRepository paymentsRepository;
    private final Identity identity;

    @Inject
    public GetWalletMovementsInteractor(MainThread mainThread, Executor executor, PaymentsRepository paymentsRepository, Identity identity) {
        super(mainThread, executor);
        this.paymentsRepository = paymentsRepository;
        this.identity = identity;
    }

    @Override
    public void execute(Long walletId, int page, int pageSize, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_WALLET_ID, walletId);
        // page and pageSize are autoboxed to Integer here. The casts in run unbox them, which
        // cannot hit null because execute always stores both.
        params.put(PARAM_PAGE, page);
        params.put(PARAM_PAGE_SIZE, pageSize);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        Long walletId = (Long) params.get(PARAM_WALLET_ID);
        // No range check happens here: for page 3 and pageSize 20 the repository receives exactly
        // 3 and 20, whatever base the page count uses.
        int page = (Integer) params.get(PARAM_PAGE);
        int pageSize = (Integer) params.get(PARAM_PAGE_SIZE);
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        try {
            List<WalletMovement> result = paymentsRepository.getWalletMovements(walletId, page, pageSize, identity.getIdentity().getAccessToken());
            notifyOk(callback, result);
        } catch (RepositoryError error) {
            // Only RepositoryError is reported to the callback.
            notifyError(callback, DomainErrorFactory.createFromRepositoryError(error));
        }
    }

    private void notifyOk(Callback callback, List<WalletMovement> result) {
        getMainThread().post(() -> callback.getWalletMovementsOk(result));
    }

    private void notifyError(Callback callback, DomainError error) {
        getMainThread().post(() -> callback.getWalletMovementsError(error));
    }
}
