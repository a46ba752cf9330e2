/*
 * Declares a request for the last user position, answered through the callback with either a
 * Location or a DomainError.
 */
package com.belbetec.belbetec.domain.usecases.location;

import com.belbetec.belbetec.domain.entities.Location;
import com.belbetec.belbetec.domain.error.DomainError;

public interface GetLastUserPositionUseCase {

    void execute(Callback callback);

    interface Callback {
        void getUserPositionOk(Location location);

        void getUserPositionError(DomainError error);
    }
}
