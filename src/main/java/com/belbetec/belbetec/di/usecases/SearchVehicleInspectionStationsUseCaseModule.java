/*
 * Dagger 1 module publishing one interactor under its use-case type. complete = false lets the
 * interactor's dependencies come from other modules, and library = true allows this binding to go
 * unused in any graph.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.vehicleinspection.SearchVehicleInspectionStationsUseCase;
import com.belbetec.belbetec.domain.usecases.vehicleinspection.SearchVehicleInspectionStationsInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link SearchVehicleInspectionStationsUseCase} to {@link SearchVehicleInspectionStationsInteractor}.
 */
@Module(complete = false, library = true)
public class SearchVehicleInspectionStationsUseCaseModule {

    /**
     * Dagger resolves the interactor argument, and this returns it typed as the interface. No
     * scope is added, so sharing follows the interactor's own binding.
     */
    @Provides
    SearchVehicleInspectionStationsUseCase provideSearchVehicleInspectionStationsUseCase(SearchVehicleInspectionStationsInteractor interactor) {
        return interactor;
    }
}
