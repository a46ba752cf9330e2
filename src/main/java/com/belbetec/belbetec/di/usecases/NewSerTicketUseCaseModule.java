/*
 * Dagger 1 module mapping a use-case interface to its interactor. Dependencies of the interactor
 * come from the wider graph (complete = false), and unused bindings are tolerated (library =
 * true).
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.ser.NewSerTicketUseCase;
import com.belbetec.belbetec.domain.usecases.ser.NewSerTicketInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link NewSerTicketUseCase} to {@link NewSerTicketInteractor}.
 */
@Module(complete = false, library = true)
public class NewSerTicketUseCaseModule {

    /**
     * The interactor is returned as is, typed as the use case.
     */
    @Provides
    NewSerTicketUseCase provideNewSerTicketUseCase(NewSerTicketInteractor interactor) {
        return interactor;
    }
}
