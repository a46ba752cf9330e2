/*
 * Dagger 1 module binding a use-case interface to its interactor. Because complete = false, the
 * interactor's dependencies come from the wider graph, and library = true allows the binding to go
 * unused.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.vehicles.SuggestEnableGoAndParkForVehicleUseCase;
import com.belbetec.belbetec.domain.usecases.vehicles.SuggestEnableGoAndParkForVehicleInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link SuggestEnableGoAndParkForVehicleUseCase} to {@link SuggestEnableGoAndParkForVehicleInteractor}.
 */
@Module(complete = false, library = true)
public class SuggestEnableGoAndParkForVehicleUseCaseModule {

    /**
     * Dagger builds the interactor and this returns the same instance under the interface type.
     * With no scope here, sharing follows the interactor's own binding.
     */
    @Provides
    SuggestEnableGoAndParkForVehicleUseCase provideSuggestEnableGoAndParkForVehicleUseCase(SuggestEnableGoAndParkForVehicleInteractor interactor) {
        return interactor;
    }
}
