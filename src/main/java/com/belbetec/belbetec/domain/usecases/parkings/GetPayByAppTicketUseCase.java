/*
 * Ticket lookup contract: execute takes a ticket code, and Callback receives the PayByAppTicket on
 * success or a DomainError on failure.
 */
package com.belbetec.belbetec.domain.usecases.parkings;

import com.belbetec.belbetec.domain.entities.PayByAppTicket;
import com.belbetec.belbetec.domain.error.DomainError;

public interface GetPayByAppTicketUseCase {

    void execute(String ticketCode, Callback callback);

    interface Callback {
        void getPayByAppTicketPricePriceOk(PayByAppTicket payByAppTicket);

        void getPayByAppTicketPriceError(DomainError error);
    }
}
