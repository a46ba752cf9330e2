/*
 * Deletes one credit card of the logged-in user off the calling thread and reports the outcome
 * through a callback. execute packs the card id and callback into a map under the two PARAM_ keys
 * and hands it to runOnBackground. run reads the same keys back, calls the repository with the
 * current access token, and posts either deleteCreditCardOk or deleteCreditCardError through
 * getMainThread().
 */
package com.belbetec.belbetec.domain.usecases.payments;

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

/**
 * Deletes the card through the repository.
 */
public class DeleteCreditCardInteractor extends BaseInteractor implements DeleteCreditCardUseCase {

    /**
     * Map keys shared by execute and run; renaming one on only one side makes run read null.
     */
    private static final String PARAM_CREDIT_CARD_ID = "PARAM_CREDIT_CARD_ID";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final PaymentsRepository paymentsRepository;
    private final Identity identity;

    @Inject
    public DeleteCreditCardInteractor(MainThread mainThread, Executor executor, PaymentsRepository paymentsRepository, Identity identity) {
        super(mainThread, executor);
        this.paymentsRepository = paymentsRepository;
        this.identity = identity;
    }

    @Override
    public void execute(Long creditCardId, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_CREDIT_CARD_ID, creditCardId);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        Long creditCardId = (Long) params.get(PARAM_CREDIT_CARD_ID);
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        try {
            // The token is read from identity when run executes, not when execute was called.
            paymentsRepository.deleteCreditCard(creditCardId, identity.getIdentity().getAccessToken());
            notifyOk(callback);
        } catch (RepositoryError error) {
            // Only RepositoryError becomes an error callback; any other exception is not caught
            // here.
            notifyError(callback, DomainErrorFactory.createFromRepositoryError(error));
        }
    }

    private void notifyOk(Callback callback) {
        getMainThread().post(() -> callback.deleteCreditCardOk());
    }

    private void notifyError(Callback callback, DomainError error) {
        getMainThread().post(() -> callback.deleteCreditCardError(error));
    }
}
