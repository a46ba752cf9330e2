package com.belbetec.belbetec.domain.usecases.parkings;

import com.belbetec.belbetec.domain.entities.Location;
import com.belbetec.belbetec.domain.entities.ParkingSearchResult;
import com.belbetec.belbetec.domain.entities.SearchParkingsFilter;
import com.belbetec.belbetec.domain.error.DomainError;

/**
 * The parkings within a radius (metres) of a place that pass the filter; the promotional code
 * may be null.
 */
public interface SearchParkingsUseCase {

    void execute(Location center, float radius, SearchParkingsFilter filter, String promoCode, Callback callback);

    interface Callback {
        void searchParkingsOk(ParkingSearchResult result);

        void searchParkingsError(DomainError error);
    }
}
