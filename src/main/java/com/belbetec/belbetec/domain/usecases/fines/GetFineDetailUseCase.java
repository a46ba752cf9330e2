/*
 * Looks up one fine by bulletin number and town id; the outcome arrives through Callback as a Fine
 * or a DomainError.
 */
package com.belbetec.belbetec.domain.usecases.fines;

import com.belbetec.belbetec.domain.entities.Fine;
import com.belbetec.belbetec.domain.error.DomainError;

public interface GetFineDetailUseCase {

    void execute(String bulletinNumber, Long townId, Callback callback);

    interface Callback {
        void getFineDetailOk(Fine fine);

        void getFineDetailError(DomainError error);
    }
}
