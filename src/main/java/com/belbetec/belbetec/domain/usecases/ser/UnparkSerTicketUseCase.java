package com.belbetec.belbetec.domain.usecases.ser;

import com.belbetec.belbetec.domain.entities.SerTicket;
import com.belbetec.belbetec.domain.error.DomainError;

/**
 * Ends a running street-parking ticket before its time is up.
 */
public interface UnparkSerTicketUseCase {

    void execute(Long serTicketId, Callback callback);

    interface Callback {
        void unparkSerTicketOk(SerTicket serTicket);

        void unparkSerTicketError(DomainError error);
    }
}
