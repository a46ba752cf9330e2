package com.belbetec.belbetec.domain.usecases.mutua;

import com.belbetec.belbetec.domain.entities.MutuaEstimate;

/**
 * Keeps the answers given for an insurance estimate on this device.
 */
public interface SaveMutuaEstimateUseCase {

    void execute(MutuaEstimate mutuaEstimate, Callback callback);

    interface Callback {
        void saveMutuaEstimateOk();
    }
}
