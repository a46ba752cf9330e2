/*
 * Ends a street-parking ticket early. run sends the ticket id and access token to
 * SerRepository.unparkSerTicket. It passes the ticket the server returns to SerTicketModel to
 * rebuild its alarms, and only then posts that ticket to the callback on the main thread. A
 * RepositoryError is posted as a mapped DomainError and leaves the alarms as they were.
 */
package com.belbetec.belbetec.domain.usecases.ser;

import com.belbetec.belbetec.domain.entities.SerTicket;
import com.belbetec.belbetec.domain.error.DomainErrorFactory;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.domain.usecases.ser.model.SerTicketModel;
import com.belbetec.belbetec.repository.SerRepository;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class UnparkSerTicketInteractor extends BaseInteractor implements UnparkSerTicketUseCase {

    private static final String PARAM_SER_TICKET_ID = "PARAM_SER_TICKET_ID";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final SerRepository serRepository;
    private final SerTicketModel serTicketModel;
    private final Identity identity;

    @Inject
    public UnparkSerTicketInteractor(MainThread mainThread, Executor executor, SerRepository serRepository,
                                     SerTicketModel serTicketModel, Identity identity) {
        super(mainThread, executor);
        this.serRepository = serRepository;
        this.serTicketModel = serTicketModel;
        this.identity = identity;
    }

    @Override
    public void execute(Long serTicketId, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_SER_TICKET_ID, serTicketId);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        try {
            // The id is taken from the map without a check, so a null id goes to the repository as
            // it is.
            SerTicket ticket = serRepository.unparkSerTicket((Long) params.get(PARAM_SER_TICKET_ID),
                    identity.getIdentity().getAccessToken());
            // An ended ticket keeps no alarm.
            serTicketModel.resetTicketAlarms(ticket);
            // The alarm reset just above cancels both alarms, then arms only those still after
            // now. For example, a returned end time of 10:40 read at 10:41 leaves no alarm, while
            // a future end time re-arms them.
            getMainThread().post(() -> callback.unparkSerTicketOk(ticket));
        } catch (RepositoryError error) {
            // The error is mapped inside the lambda, on the main thread.
            getMainThread().post(() -> callback.unparkSerTicketError(DomainErrorFactory.createFromRepositoryError(error)));
        }
    }
}
