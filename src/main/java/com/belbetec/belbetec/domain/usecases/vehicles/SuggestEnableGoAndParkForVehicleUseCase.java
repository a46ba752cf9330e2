/*
 * Contract that decides, for one vehicle, whether to suggest enabling GoAndPark; the callback
 * receives that boolean or a DomainError.
 */
package com.belbetec.belbetec.domain.usecases.vehicles;

import com.belbetec.belbetec.domain.entities.Vehicle;
import com.belbetec.belbetec.domain.error.DomainError;

public interface SuggestEnableGoAndParkForVehicleUseCase {

    void execute(Vehicle vehicle, Callback callback);

    interface Callback {
        void suggestEnableGoAndParkOk(boolean suggestEnable);

        void suggestEnableGoAndParkError(DomainError error);
    }
}
