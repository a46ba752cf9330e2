/*
 * Dagger 1 module exposing one interactor under its use-case type. Dependencies resolve from other
 * modules (complete = false), and the binding may go unused (library = true).
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.ser.UnparkSerTicketInteractor;
import com.belbetec.belbetec.domain.usecases.ser.UnparkSerTicketUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link UnparkSerTicketUseCase} to {@link UnparkSerTicketInteractor}.
 */
@Module(complete = false, library = true)
public class UnparkSerTicketUseCaseModule {

    /**
     * Pass-through: the injected interactor is returned as the interface.
     */
    @Provides
    UnparkSerTicketUseCase provideUnparkSerTicketUseCase(UnparkSerTicketInteractor interactor) {
        return interactor;
    }
}
