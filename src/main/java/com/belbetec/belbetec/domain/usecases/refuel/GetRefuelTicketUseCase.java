package com.belbetec.belbetec.domain.usecases.refuel;

import com.belbetec.belbetec.domain.entities.RefuelTicket;
import com.belbetec.belbetec.domain.error.DomainError;

/**
 * One of the user's refuel tickets, by its id.
 */
public interface GetRefuelTicketUseCase {

    void execute(Long refuelTicketId, Callback callback);

    interface Callback {
        void getRefuelTicketOk(RefuelTicket refuelTicket);

        void getRefuelTicketError(DomainError error);
    }
}
