/*
 * Dagger module supplying GetVehiclesWithAutoOpenUseCase by returning the interactor Dagger
 * injects.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.vehicles.GetVehiclesWithAutoOpenUseCase;
import com.belbetec.belbetec.domain.usecases.vehicles.GetVehiclesWithAutoOpenInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetVehiclesWithAutoOpenUseCase} to {@link GetVehiclesWithAutoOpenInteractor}.
 */
@Module(complete = false, library = true)
public class GetVehiclesWithAutoOpenUseCaseModule {

    /**
     * There is no scope here, so whether callers share one instance depends on the interactor's
     * binding; library = true tolerates the binding going unused.
     */
    @Provides
    GetVehiclesWithAutoOpenUseCase provideGetVehiclesWithAutoOpenUseCase(GetVehiclesWithAutoOpenInteractor interactor) {
        return interactor;
    }
}
