/*
 * Declares an action whose result comes back through a Callback, either as plain success or as a
 * DomainError.
 */
package com.belbetec.belbetec.domain.usecases.account;

import com.belbetec.belbetec.domain.error.DomainError;

public interface SaveRateRequestAttendedUseCase {

    void execute(Callback callback);

    interface Callback {
        void saveRateRequestAttendedOk();

        void saveRateRequestAttendedError(DomainError error);
    }
}
