/*
 * Dagger 1 module mapping a use case to its interactor. complete = false leaves the interactor's
 * dependencies to the enclosing graph, and library = true accepts the binding being unused.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.contracts.UpdateBookingDatesInteractor;
import com.belbetec.belbetec.domain.usecases.contracts.UpdateBookingDatesUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link UpdateBookingDatesUseCase} to {@link UpdateBookingDatesInteractor}.
 */
@Module(complete = false, library = true)
public class UpdateBookingDatesUseCaseModule {

    /**
     * Returns the graph-supplied interactor typed as the interface, with no wrapping or scope.
     */
    @Provides
    UpdateBookingDatesUseCase provideUpdateBookingDatesUseCase(UpdateBookingDatesInteractor interactor) {
        return interactor;
    }
}
