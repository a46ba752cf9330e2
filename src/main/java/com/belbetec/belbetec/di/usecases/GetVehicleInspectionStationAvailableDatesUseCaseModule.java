/*
 * Dagger module resolving GetVehicleInspectionStationAvailableDatesUseCase requests to the
 * injected interactor, building nothing itself.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.vehicleinspection.GetVehicleInspectionStationAvailableDatesInteractor;
import com.belbetec.belbetec.domain.usecases.vehicleinspection.GetVehicleInspectionStationAvailableDatesUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetVehicleInspectionStationAvailableDatesUseCase} to {@link GetVehicleInspectionStationAvailableDatesInteractor}.
 */
@Module(complete = false, library = true)
public class GetVehicleInspectionStationAvailableDatesUseCaseModule {

    /**
     * This compiles only while the interactor implements this interface; each request returns
     * whatever the interactor binding yields, since no scope is declared here.
     */
    @Provides
    GetVehicleInspectionStationAvailableDatesUseCase provideGetVehicleInspectionStationAvailableDatesUseCase(GetVehicleInspectionStationAvailableDatesInteractor interactor) {
        return interactor;
    }
}
