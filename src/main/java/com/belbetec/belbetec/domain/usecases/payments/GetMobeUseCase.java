/*
 * Contract for reading one PagateliaMobe by its id, answered through Callback with getMobeOk or
 * getMobeError.
 */
package com.belbetec.belbetec.domain.usecases.payments;

import com.belbetec.belbetec.domain.entities.PagateliaMobe;
import com.belbetec.belbetec.domain.error.DomainError;

public interface GetMobeUseCase {

    void execute(Long mobeId, Callback callback);

    interface Callback {
        void getMobeOk(PagateliaMobe pagateliaMobe);

        void getMobeError(DomainError error);
    }
}
