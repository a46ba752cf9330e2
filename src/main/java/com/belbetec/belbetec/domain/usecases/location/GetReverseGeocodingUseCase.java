/*
 * Declares a reverse-geocoding request: coordinates go in, and the callback gets either an Address
 * or a DomainError.
 */
package com.belbetec.belbetec.domain.usecases.location;

import com.belbetec.belbetec.domain.entities.Address;
import com.belbetec.belbetec.domain.error.DomainError;

public interface GetReverseGeocodingUseCase {

    void execute(double latitude, double longitude, Callback callback);

    interface Callback {
        void getReverseGeodingOk(Address address);

        void getReverseGeocodingError(DomainError error);
    }
}
