/*
 * Declares an asynchronous link of a wallet to a mobe, whose callback receives the updated mobe or
 * a domain error.
 */
package com.belbetec.belbetec.domain.usecases.viat;

import com.belbetec.belbetec.domain.entities.PagateliaMobe;
import com.belbetec.belbetec.domain.error.DomainError;

public interface AssociateWalletToMobeUseCase {

    void execute(Long mobeId, Long walletId, Callback callback);

    interface Callback {
        void associateWalletToMobeOk(PagateliaMobe pagateliaMobe);

        void associateWalletToMobeError(DomainError error);
    }
}
