/*
 * Dagger 1 module exposing an interactor through its use-case interface. complete = false lets its
 * dependencies resolve from other modules, and library = true permits the binding to stay unused.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.account.SaveRateRequestAttendedUseCase;
import com.belbetec.belbetec.domain.usecases.account.SaveRateRequestAttendedInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link SaveRateRequestAttendedUseCase} to {@link SaveRateRequestAttendedInteractor}.
 */
@Module(complete = false, library = true)
public class SaveRateRequestAttendedUseCaseModule {

    /**
     * Returns the injected interactor unchanged; consumers of the use case get exactly that
     * instance.
     */
    @Provides
    SaveRateRequestAttendedUseCase provideSaveRateRequestAttendedUseCase(SaveRateRequestAttendedInteractor interactor) {
        return interactor;
    }
}
