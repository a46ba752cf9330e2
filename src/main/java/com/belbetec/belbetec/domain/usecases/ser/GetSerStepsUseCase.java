package com.belbetec.belbetec.domain.usecases.ser;

import com.belbetec.belbetec.domain.entities.SerStepsResult;
import com.belbetec.belbetec.domain.error.DomainError;

import java.util.Date;

/**
 * The steps a vehicle may buy in a zone's rate; refused for a vehicle that may not park there.
 */
public interface GetSerStepsUseCase {

    void execute(Long serZoneId, Long rateId, Long vehicleId, Date requestTime, Callback callback);

    interface Callback {
        void getSerStepsOk(SerStepsResult serStepsResult);

        void getSerStepsError(DomainError error);
    }
}
