/*
 * Contract that associates a vehicle with a mobe, both given by id; success returns the resulting
 * PagateliaMobe, failure a DomainError.
 */
package com.belbetec.belbetec.domain.usecases.viat;

import com.belbetec.belbetec.domain.entities.PagateliaMobe;
import com.belbetec.belbetec.domain.error.DomainError;

public interface AssociateVehicleToMobeUseCase {

    void execute(Long mobeId, Long vehicleId, Callback callback);

    interface Callback {
        void associateVehicleToMobeOk(PagateliaMobe pagateliaMobe);

        void associateVehicleToMobeError(DomainError error);
    }
}
