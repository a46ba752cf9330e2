package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.domain.entities.VehicleInspectionBooking;
import com.belbetec.belbetec.ui.modules.itv.NewVehicleInspectionBookingCompleteActivity;

import dagger.Module;

/**
 * Carries the values NewVehicleInspectionBookingCompleteActivity opens with.
 * NewVehicleInspectionBookingCompletePresenter has no implementation in the tree yet, so no
 * presenter is provided here; its @Provides method belongs in this module and passes these values
 * to the implementation.
 */
@Module(
        injects = NewVehicleInspectionBookingCompleteActivity.class,
        complete = false,
        library = true
)
public class NewVehicleInspectionBookingCompleteActivityModule {

    private final VehicleInspectionBooking vehicleInspectionBooking;

    public NewVehicleInspectionBookingCompleteActivityModule(
            VehicleInspectionBooking vehicleInspectionBooking) {
        this.vehicleInspectionBooking = vehicleInspectionBooking;
    }
}
