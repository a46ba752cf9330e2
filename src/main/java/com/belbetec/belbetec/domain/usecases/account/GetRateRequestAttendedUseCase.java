/*
 * Contract to ask whether the rate-app prompt was already handled; the Callback gets a Boolean or
 * a DomainError.
 */
package com.belbetec.belbetec.domain.usecases.account;

import com.belbetec.belbetec.domain.error.DomainError;

public interface GetRateRequestAttendedUseCase {

    void execute(Callback callback);

    interface Callback {
        void getRateRequestAttendedOk(Boolean wasAttended);

        void getRateRequestAttendedError(DomainError error);
    }
}
