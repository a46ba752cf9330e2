package com.belbetec.belbetec.domain.usecases.vehicleinspection;

import com.belbetec.belbetec.domain.entities.VehicleInspectionBooking;
import com.belbetec.belbetec.domain.entities.ZonedDateTime;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.repository.VehicleInspectionRepository;

/**
 * Books an inspection appointment, paid from the wallet unless the product is paid at the station.
 */
public interface CreateVehicleInspectionBookingUseCase {

    void execute(Long stationId, Long productId, Long vehicleId, ZonedDateTime date, Long walletId, Callback callback);

    interface Callback {
        void createVehicleInspectionBookingOk(VehicleInspectionBooking result);

        void createVehicleInspectionBookingError(DomainError error);
    }
}
