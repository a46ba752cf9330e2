/*
 * Contract to list the provinces of the country with the given id, answered with a List of
 * Province or a DomainError.
 */
package com.belbetec.belbetec.domain.usecases.account;

import com.belbetec.belbetec.domain.entities.Province;
import com.belbetec.belbetec.domain.error.DomainError;

import java.util.List;

public interface GetProvincesUseCase {

    void execute(Long countryId, Callback callback);

    interface Callback {
        void getProvincesOk(List<Province> provinces);

        void getProvincesError(DomainError error);
    }
}
