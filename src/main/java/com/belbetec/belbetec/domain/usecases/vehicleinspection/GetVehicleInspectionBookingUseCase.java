package com.belbetec.belbetec.domain.usecases.vehicleinspection;

import com.belbetec.belbetec.domain.entities.VehicleInspectionBooking;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.repository.VehicleInspectionRepository;

/**
 * One of the user's vehicle inspection bookings, as the server has it now.
 */
public interface GetVehicleInspectionBookingUseCase {

    void execute(Long vehicleInspectionBookingId, Callback callback);

    interface Callback {
        void getVehicleInspectionBookingOk(VehicleInspectionBooking result);

        void getVehicleInspectionBookingError(DomainError error);
    }
}
