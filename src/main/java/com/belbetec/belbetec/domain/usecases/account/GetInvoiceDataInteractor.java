/*
 * Fetches the invoice data of one wallet in the background and reports it through a
 * GetInvoiceDataUseCase.Callback. execute packs the wallet id and the callback into a map under
 * the two PARAM keys and hands it to runOnBackground. run reads them back, calls the
 * UserRepository with the signed-in user's access token, and posts either the InvoiceData or a
 * DomainError built from the RepositoryError through getMainThread().
 */
package com.belbetec.belbetec.domain.usecases.account;

import com.belbetec.belbetec.domain.entities.InvoiceData;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.error.DomainErrorFactory;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.repository.UserRepository;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Loads the billing data of a wallet.
 */
public class GetInvoiceDataInteractor extends BaseInteractor implements GetInvoiceDataUseCase {

    /**
     * Map keys shared by execute and run; renaming one side alone would make run read null.
     */
    private static final String PARAM_WALLET_ID = "PARAM_WALLET_ID";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final UserRepository userRepository;
    private final Identity identity;

    @Inject
    public GetInvoiceDataInteractor(MainThread mainThread, Executor executor, UserRepository userRepository, Identity identity) {
        super(mainThread, executor);
        this.userRepository = userRepository;
        this.identity = identity;
    }

    @Override
    public void execute(Long walletId, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_WALLET_ID, walletId);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        Long walletId = (Long) params.get(PARAM_WALLET_ID);
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        try {
            // The token is read when run executes, not when execute was called.
            InvoiceData result = userRepository.getInvoiceData(identity.getIdentity().getAccessToken(), walletId);
            notifyOk(callback, result);
        } catch (RepositoryError error) {
            // Only a RepositoryError becomes an error callback, and it is mapped to a DomainError
            // before posting.
            notifyError(callback, DomainErrorFactory.createFromRepositoryError(error));
        }
    }

    private void notifyOk(Callback callback, InvoiceData result) {
        getMainThread().post(() -> callback.getInvoiceDataOk(result));
    }

    private void notifyError(Callback callback, DomainError error) {
        getMainThread().post(() -> callback.getInvoiceDataError(error));
    }
}
