/*
 * Contract for accepting a GDPR conditions version; the result arrives later through Callback,
 * either as success or as a DomainError.
 */
package com.belbetec.belbetec.domain.usecases.account;

import com.belbetec.belbetec.domain.error.DomainError;

public interface AcceptGdprConditionsUseCase {

    void execute(Integer version, Callback callback);

    interface Callback {
        void gdprConditionsAcceptedOk();

        void gdprConditionsAcceptError(DomainError error);
    }
}
