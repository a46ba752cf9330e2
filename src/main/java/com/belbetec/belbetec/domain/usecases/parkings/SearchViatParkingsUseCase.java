package com.belbetec.belbetec.domain.usecases.parkings;

import com.belbetec.belbetec.domain.entities.Location;
import com.belbetec.belbetec.domain.entities.Parking;
import com.belbetec.belbetec.domain.error.DomainError;

import java.util.List;

/**
 * The parkings of a province, or near a location when the province is null, that open with a toll
 * tag (Via-T).
 */
public interface SearchViatParkingsUseCase {

    void execute(Long provinceId, Location location, Callback callback);

    interface Callback {
        void searchViatParkingsOk(List<Parking> parkings);

        void searchViatParkingsError(DomainError error);
    }
}
