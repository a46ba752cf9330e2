/*
 * Dagger module supplying GetVehicleInspectionBookingUseCase by returning its injected interactor,
 * so consumers depend only on the interface.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.vehicleinspection.GetVehicleInspectionBookingInteractor;
import com.belbetec.belbetec.domain.usecases.vehicleinspection.GetVehicleInspectionBookingUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetVehicleInspectionBookingUseCase} to {@link GetVehicleInspectionBookingInteractor}.
 */
@Module(complete = false, library = true)
public class GetVehicleInspectionBookingUseCaseModule {

    /**
     * This runs on each request, as it carries no scope; the interactor's binding decides whether
     * the same instance is returned.
     */
    @Provides
    GetVehicleInspectionBookingUseCase provideGetVehicleInspectionBookingUseCase(GetVehicleInspectionBookingInteractor interactor) {
        return interactor;
    }
}
