/*
 * Declares a paged request for a mobe's movements, taking the page number and size as plain ints
 * and answering with a list or a domain error.
 */
package com.belbetec.belbetec.domain.usecases.viat;

import com.belbetec.belbetec.domain.entities.WalletMovement;
import com.belbetec.belbetec.domain.error.DomainError;

import java.util.List;

public interface GetMobeMovementsUseCase {

    void execute(Long mobeId, int page, int pageSize, Callback callback);

    interface Callback {
        void getMobeMovementsOk(List<WalletMovement> movements);

        void getMobeMovementsError(DomainError error);
    }
}
