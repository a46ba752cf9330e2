/*
 * Dagger 1 module publishing one interactor under its use-case type. complete = false leaves the
 * interactor's dependencies to other modules, and library = true tolerates nobody asking for it.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.workshops.GetWorkshopBookingInteractor;
import com.belbetec.belbetec.domain.usecases.workshops.GetWorkshopBookingUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetWorkshopBookingUseCase} to {@link GetWorkshopBookingInteractor}.
 */
@Module(complete = false, library = true)
public class GetWorkshopBookingUseCaseModule {

    /**
     * There is no scope annotation here, so whether callers share one instance depends only on how
     * the interactor itself is bound.
     */
    @Provides
    GetWorkshopBookingUseCase provideGetWorkshopBookingUseCase(GetWorkshopBookingInteractor interactor) {
        return interactor;
    }
}
