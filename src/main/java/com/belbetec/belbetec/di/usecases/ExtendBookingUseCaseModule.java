/*
 * Dagger 1 module that adds a single use-case binding to the graph.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.contracts.ExtendBookingInteractor;
import com.belbetec.belbetec.domain.usecases.contracts.ExtendBookingUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link ExtendBookingUseCase} to {@link ExtendBookingInteractor}.
 */
@Module(complete = false, library = true)
public class ExtendBookingUseCaseModule {

    /**
     * Returns the resolved interactor as is. No scope is added here, so sharing depends on the
     * interactor's binding.
     */
    @Provides
    ExtendBookingUseCase provideExtendBookingUseCase(ExtendBookingInteractor interactor) {
        return interactor;
    }
}
