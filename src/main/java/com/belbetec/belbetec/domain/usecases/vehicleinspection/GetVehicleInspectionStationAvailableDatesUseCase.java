/*
 * Contract for the available-dates lookup: the caller passes station and product ids and receives
 * either a list of ZonedDateTime values or a DomainError through one of the two callback methods.
 */
package com.belbetec.belbetec.domain.usecases.vehicleinspection;

import com.belbetec.belbetec.domain.entities.ZonedDateTime;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.repository.VehicleInspectionRepository;

import java.util.List;

/**
 * The free appointment times of a station for one of its products.
 */
public interface GetVehicleInspectionStationAvailableDatesUseCase {

    void execute(Long stationId, Long productId, Callback callback);

    interface Callback {
        void getVehicleInspectionStationAvailableDatesOk(List<ZonedDateTime> result);

        void getVehicleInspectionStationAvailableDatesError(DomainError error);
    }
}
