package com.belbetec.belbetec.domain.usecases.parkings;

import com.belbetec.belbetec.domain.entities.Parking;
import com.belbetec.belbetec.domain.error.DomainError;

import java.util.List;

/**
 * The parkings of a province that open with a toll tag (Via-T).
 */
public interface SearchViatParkingsUseCase {

    void execute(Long provinceId, Callback callback);

    interface Callback {
        void searchViatParkingsOk(List<Parking> parkings);

        void searchViatParkingsError(DomainError error);
    }
}
