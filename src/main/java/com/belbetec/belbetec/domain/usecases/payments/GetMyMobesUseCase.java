/*
 * Contract for listing the user's PagateliaMobe entries; execute takes only a callback, which
 * receives the list or a DomainError.
 */
package com.belbetec.belbetec.domain.usecases.payments;

import com.belbetec.belbetec.domain.entities.PagateliaMobe;
import com.belbetec.belbetec.domain.error.DomainError;

import java.util.List;

public interface GetMyMobesUseCase {

    void execute(Callback callback);

    interface Callback {
        void getMyMobesOk(List<PagateliaMobe> mobes);

        void getMyMobesError(DomainError error);
    }
}
