/*
 * Dagger 1 module that maps one use-case interface onto its interactor.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.parkings.ConfirmPayByAppTicketUseCase;
import com.belbetec.belbetec.domain.usecases.parkings.ConfirmPayByAppTicketInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link ConfirmPayByAppTicketUseCase} to {@link ConfirmPayByAppTicketInteractor}.
 */
@Module(complete = false, library = true)
public class ConfirmPayByAppTicketUseCaseModule {

    /**
     * The interactor is resolved elsewhere in the graph and returned unchanged. It must implement
     * the use-case interface for this to compile.
     */
    @Provides
    ConfirmPayByAppTicketUseCase provideConfirmPayByAppTicketUseCase(ConfirmPayByAppTicketInteractor interactor) {
        return interactor;
    }
}
