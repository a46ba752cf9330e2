package com.belbetec.belbetec.domain.usecases.mutua;

import com.belbetec.belbetec.domain.entities.MutuaEstimate;

/**
 * The answers given so far for an insurance estimate on this device; an estimate with no answers
 * when there are none.
 */
public interface GetMutuaEstimateUseCase {

    void execute(String mutuaEstimateId, Callback callback);

    interface Callback {
        void getMutuaEstimateOk(MutuaEstimate mutuaEstimate);
    }
}
