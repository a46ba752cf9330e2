/*
 * Works through the parkings repository and returns the resulting Rotation on the main thread.
 * execute stores the ticket, the wallet id and the callback in a map under the PARAM_ keys and
 * passes it to runOnBackground. run pulls the three values back out and sends them, with the
 * identity's access token, to confirmPayByAppTicket. It then posts confirmPayByAppTicketOk or
 * confirmPayByAppTicketError.
 */
package com.belbetec.belbetec.domain.usecases.parkings;

import com.belbetec.belbetec.domain.entities.PayByAppTicket;
import com.belbetec.belbetec.domain.entities.Rotation;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.error.DomainErrorFactory;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.repository.ParkingsRepository;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Pays a scanned parking ticket from a wallet. The paid stay comes back as a rotation.
 */
public class ConfirmPayByAppTicketInteractor extends BaseInteractor implements ConfirmPayByAppTicketUseCase {

    /**
     * Keys written by execute and read by run; both sides must use the same constant or run gets
     * null.
     */
    private static final String PARAM_PAY_BY_APP_TICKET = "PARAM_PAY_BY_APP_TICKET";
    private static final String PARAM_WALLET_ID = "PARAM_WALLET_ID";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final ParkingsRepository parkingsRepository;
    private final Identity identity;

    @Inject
    public ConfirmPayByAppTicketInteractor(MainThread mainThread, Executor executor, ParkingsRepository parkingsRepository, Identity identity) {
        super(mainThread, executor);
        this.parkingsRepository = parkingsRepository;
        this.identity = identity;
    }

    @Override
    public void execute(PayByAppTicket payByAppTicket, Long walletId, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_PAY_BY_APP_TICKET, payByAppTicket);
        params.put(PARAM_WALLET_ID, walletId);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        PayByAppTicket payByAppTicket = (PayByAppTicket) params.get(PARAM_PAY_BY_APP_TICKET);
        Long walletId = (Long) params.get(PARAM_WALLET_ID);
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        try {
            // The access token is fetched inside run, right before the repository call, rather
            // than captured by execute.
            Rotation result = parkingsRepository.confirmPayByAppTicket(payByAppTicket, walletId, identity.getIdentity().getAccessToken());
            notifyOk(callback, result);
        } catch (RepositoryError error) {
            // A RepositoryError is converted by DomainErrorFactory so callers only see
            // DomainError; no Rotation is delivered in that case.
            notifyError(callback, DomainErrorFactory.createFromRepositoryError(error));
        }
    }

    private void notifyOk(Callback callback, Rotation result) {
        // Both outcomes are posted through MainThread, so the callback is run from there rather
        // than directly inside run.
        getMainThread().post(() -> callback.confirmPayByAppTicketOk(result));
    }

    private void notifyError(Callback callback, DomainError error) {
        getMainThread().post(() -> callback.confirmPayByAppTicketError(error));
    }
}
