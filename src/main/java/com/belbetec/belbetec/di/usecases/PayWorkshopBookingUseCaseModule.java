/*
 * Dagger 1 module exposing an interactor through its use-case interface. The interactor's
 * dependencies resolve from other modules (complete = false), and library = true tolerates the
 * binding being unused.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.workshops.PayWorkshopBookingInteractor;
import com.belbetec.belbetec.domain.usecases.workshops.PayWorkshopBookingUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link PayWorkshopBookingUseCase} to {@link PayWorkshopBookingInteractor}.
 */
@Module(complete = false, library = true)
public class PayWorkshopBookingUseCaseModule {

    /**
     * Pass-through binding: whoever injects the use case gets the interactor Dagger created, with
     * no wrapper.
     */
    @Provides
    PayWorkshopBookingUseCase providePayWorkshopBookingUseCase(PayWorkshopBookingInteractor interactor) {
        return interactor;
    }
}
