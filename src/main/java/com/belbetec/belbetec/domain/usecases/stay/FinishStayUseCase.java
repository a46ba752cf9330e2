package com.belbetec.belbetec.domain.usecases.stay;

import com.belbetec.belbetec.domain.error.DomainError;

import java.util.Date;

/**
 * Ends a stay at the date the user says the vehicle left.
 */
public interface FinishStayUseCase {

    void execute(Long stayId, Date endDate, Callback callback);

    interface Callback {
        void finishStayOk();

        void finishStayError(DomainError error);
    }
}
