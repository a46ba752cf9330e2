/*
 * Dagger module resolving GetVehicleInspectionPlacesSuggestedUseCase to its interactor; both types
 * sit in the location package.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.location.GetVehicleInspectionPlacesSuggestedInteractor;
import com.belbetec.belbetec.domain.usecases.location.GetVehicleInspectionPlacesSuggestedUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetVehicleInspectionPlacesSuggestedUseCase} to {@link GetVehicleInspectionPlacesSuggestedInteractor}.
 */
@Module(complete = false, library = true)
public class GetVehicleInspectionPlacesSuggestedUseCaseModule {

    /**
     * A pass-through with no state: the injected interactor, bound outside this incomplete module,
     * comes back unchanged as the interface.
     */
    @Provides
    GetVehicleInspectionPlacesSuggestedUseCase provideGetVehicleInspectionPlacesSuggestedUseCase(GetVehicleInspectionPlacesSuggestedInteractor interactor) {
        return interactor;
    }
}
