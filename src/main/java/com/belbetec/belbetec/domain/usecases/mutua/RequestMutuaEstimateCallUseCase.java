package com.belbetec.belbetec.domain.usecases.mutua;

import com.belbetec.belbetec.domain.error.DomainError;

/**
 * Asks the insurer to phone the user about an insurance estimate.
 */
public interface RequestMutuaEstimateCallUseCase {

    void execute(String mutuaEstimateId, String name, String phone, Callback callback);

    interface Callback {
        void requestCallOk();

        void requestCallError(DomainError error);
    }
}
