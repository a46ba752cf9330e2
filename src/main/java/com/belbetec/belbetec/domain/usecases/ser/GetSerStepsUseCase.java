package com.belbetec.belbetec.domain.usecases.ser;

import com.belbetec.belbetec.domain.entities.SerStepsResult;
import com.belbetec.belbetec.domain.entities.SerZone;
import com.belbetec.belbetec.domain.entities.remoteconfig.DefaultStep;
import com.belbetec.belbetec.domain.error.DomainError;

import java.util.Date;

/**
 * The steps a vehicle may buy in a zone's rate, with the one to preselect there (the low-emission
 * zone has its own); refused for a vehicle that may not park there.
 */
public interface GetSerStepsUseCase {

    void execute(SerZone serZone, Long rateId, Long vehicleId, Date requestTime, Callback callback);

    interface Callback {
        void getSerStepsOk(SerStepsResult serStepsResult, DefaultStep defaultStep);

        void getSerStepsError(DomainError error);
    }
}
