/*
 * Contract that asks for the GDPR conditions; the Callback tells apart new conditions still to
 * accept, the latest ones already accepted, and a failure.
 */
package com.belbetec.belbetec.domain.usecases.account;

import com.belbetec.belbetec.domain.entities.GdprConditions;
import com.belbetec.belbetec.domain.error.DomainError;

public interface GetGdprConditionsUseCase {

    void execute(Callback callback);

    interface Callback {
        void newGdprConditionsPendingToAccept(GdprConditions gdprConditions);

        void lastGdprConditionsAlreadyAccepted();

        void getGdprConditionsError(DomainError error);
    }
}
