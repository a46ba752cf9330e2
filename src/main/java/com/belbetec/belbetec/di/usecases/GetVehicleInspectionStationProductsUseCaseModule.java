/*
 * Dagger module supplying GetVehicleInspectionStationProductsUseCase by returning its injected
 * interactor, keeping consumers on the interface type.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.vehicleinspection.GetVehicleInspectionStationProductsInteractor;
import com.belbetec.belbetec.domain.usecases.vehicleinspection.GetVehicleInspectionStationProductsUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetVehicleInspectionStationProductsUseCase} to
 * {@link GetVehicleInspectionStationProductsInteractor}.
 */
@Module(complete = false, library = true)
public class GetVehicleInspectionStationProductsUseCaseModule {

    /**
     * A pass-through with no scope and no wrapping; the interactor's binding, found elsewhere in
     * the graph, decides instance sharing.
     */
    @Provides
    GetVehicleInspectionStationProductsUseCase provideGetVehicleInspectionStationProductsUseCase(
            GetVehicleInspectionStationProductsInteractor interactor) {
        return interactor;
    }
}
