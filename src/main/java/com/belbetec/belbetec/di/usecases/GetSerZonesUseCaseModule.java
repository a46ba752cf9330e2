/*
 * Dagger module resolving GetSerZonesUseCase to its injected interactor.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.ser.GetSerZonesUseCase;
import com.belbetec.belbetec.domain.usecases.ser.GetSerZonesInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetSerZonesUseCase} to {@link GetSerZonesInteractor}.
 */
@Module(complete = false, library = true)
public class GetSerZonesUseCaseModule {

    /**
     * Returns the injected object unchanged; its binding comes from elsewhere in the graph.
     */
    @Provides
    GetSerZonesUseCase provideGetSerZonesUseCase(GetSerZonesInteractor interactor) {
        return interactor;
    }
}
