/*
 * Resolves a ticket code through the parkings repository into a PayByAppTicket and hands it to a
 * callback on the main thread. execute puts the code and the callback into a map for
 * runOnBackground. run takes them out under the same keys and queries getPayByAppTicket with the
 * identity's access token. It then posts the ticket or a DomainError.
 */
package com.belbetec.belbetec.domain.usecases.parkings;

import com.belbetec.belbetec.domain.entities.PayByAppTicket;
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
 * Looks up a scanned parking ticket and its price.
 */
public class GetPayByAppTicketInteractor extends BaseInteractor implements GetPayByAppTicketUseCase {

    /**
     * Keys linking execute to run; the code travels as a String, with no check here for null or
     * empty.
     */
    private static final String PARAM_TICKET_CODE = "PARAM_TICKET_CODE";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final ParkingsRepository parkingsRepository;
    private final Identity identity;

    @Inject
    public GetPayByAppTicketInteractor(MainThread mainThread, Executor executor, ParkingsRepository parkingsRepository, Identity identity) {
        super(mainThread, executor);
        this.parkingsRepository = parkingsRepository;
        this.identity = identity;
    }

    @Override
    public void execute(String ticketCode, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_TICKET_CODE, ticketCode);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        String ticketCode = (String) params.get(PARAM_TICKET_CODE);
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        try {
            // The token comes from the identity at the moment run executes.
            PayByAppTicket result = parkingsRepository.getPayByAppTicket(ticketCode, identity.getIdentity().getAccessToken());
            notifyOk(callback, result);
        } catch (RepositoryError error) {
            notifyError(callback, DomainErrorFactory.createFromRepositoryError(error));
        }
    }

    private void notifyOk(Callback callback, PayByAppTicket result) {
        // Success and failure use the two methods Callback declares; each is posted through
        // MainThread rather than called directly in run.
        getMainThread().post(() -> callback.getPayByAppTicketPricePriceOk(result));
    }

    private void notifyError(Callback callback, DomainError error) {
        getMainThread().post(() -> callback.getPayByAppTicketPriceError(error));
    }
}
