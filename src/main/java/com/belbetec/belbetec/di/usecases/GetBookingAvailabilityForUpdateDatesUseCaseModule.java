/*
 * Dagger 1 module that adds one binding, with complete = false and library = true so it can sit in
 * a partial graph.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.contracts.GetBookingAvailabilityForUpdateDatesInteractor;
import com.belbetec.belbetec.domain.usecases.contracts.GetBookingAvailabilityForUpdateDatesUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetBookingAvailabilityForUpdateDatesUseCase} to {@link GetBookingAvailabilityForUpdateDatesInteractor}.
 */
@Module(complete = false, library = true)
public class GetBookingAvailabilityForUpdateDatesUseCaseModule {

    /**
     * Returns the resolved interactor directly, so anyone who injects the use-case interface
     * receives the object the graph built for the interactor.
     */
    @Provides
    GetBookingAvailabilityForUpdateDatesUseCase provideGetBookingAvailabilityForUpdateDatesUseCase(GetBookingAvailabilityForUpdateDatesInteractor interactor) {
        return interactor;
    }
}
