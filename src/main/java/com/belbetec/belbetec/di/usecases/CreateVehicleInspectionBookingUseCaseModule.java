/*
 * Dagger 1 module that adds one binding, with complete = false so the interactor's dependencies
 * may be bound in other modules.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.vehicleinspection.CreateVehicleInspectionBookingInteractor;
import com.belbetec.belbetec.domain.usecases.vehicleinspection.CreateVehicleInspectionBookingUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link CreateVehicleInspectionBookingUseCase} to {@link CreateVehicleInspectionBookingInteractor}.
 */
@Module(complete = false, library = true)
public class CreateVehicleInspectionBookingUseCaseModule {

    /**
     * Returns the interactor unchanged, so anyone who injects the use-case interface receives
     * exactly the object the graph built.
     */
    @Provides
    CreateVehicleInspectionBookingUseCase provideCreateVehicleInspectionBookingUseCase(CreateVehicleInspectionBookingInteractor interactor) {
        return interactor;
    }
}
