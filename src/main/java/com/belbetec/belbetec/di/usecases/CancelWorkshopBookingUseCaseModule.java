/*
 * Dagger 1 module that maps one use-case interface onto its interactor.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.workshops.CancelWorkshopBookingInteractor;
import com.belbetec.belbetec.domain.usecases.workshops.CancelWorkshopBookingUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link CancelWorkshopBookingUseCase} to {@link CancelWorkshopBookingInteractor}.
 */
@Module(complete = false, library = true)
public class CancelWorkshopBookingUseCaseModule {

    /**
     * The interactor is resolved by other parts of the graph and returned as is. No scope is added
     * here, so sharing follows its binding.
     */
    @Provides
    CancelWorkshopBookingUseCase provideCancelWorkshopBookingUseCase(CancelWorkshopBookingInteractor interactor) {
        return interactor;
    }
}
