/*
 * Confirm-payment contract: execute takes a ticket and the wallet to pay from, and Callback
 * receives either the resulting Rotation or a DomainError.
 */
package com.belbetec.belbetec.domain.usecases.parkings;

import com.belbetec.belbetec.domain.entities.PayByAppTicket;
import com.belbetec.belbetec.domain.entities.Rotation;
import com.belbetec.belbetec.domain.error.DomainError;

public interface ConfirmPayByAppTicketUseCase {

    void execute(PayByAppTicket payByAppTicket, Long walletId, Callback callback);

    interface Callback {
        void confirmPayByAppTicketOk(Rotation rotation);

        void confirmPayByAppTicketError(DomainError error);
    }
}
