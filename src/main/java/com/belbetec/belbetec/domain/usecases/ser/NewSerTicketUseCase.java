/*
 * Declares the entry point for a ticket purchase; the result comes back through Callback as the
 * new ticket or a DomainError.
 */
package com.belbetec.belbetec.domain.usecases.ser;

import com.belbetec.belbetec.domain.entities.Location;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.entities.SerStepsResult;
import com.belbetec.belbetec.domain.entities.SerTicket;
import com.belbetec.belbetec.domain.error.DomainError;

import java.util.Date;

/**
 * Buys a street-parking ticket for the chosen step and charges it to the wallet.
 */
public interface NewSerTicketUseCase {

    /**
     * minute is the only primitive argument, so it is always present. Every other value may be
     * null as far as this signature goes.
     */
    void execute(Long walletId, Long vehicleId, Long serZoneId, Long rateId, Money fareMoney, Date requestTime, int minute, Location location, SerStepsResult serStepsResult, Callback callback);

    interface Callback {
        void newTicketOk(SerTicket ticket);

        void newTicketError(DomainError error);
    }
}
