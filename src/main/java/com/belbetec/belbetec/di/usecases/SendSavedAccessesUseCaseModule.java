/*
 * Dagger 1 module that exposes an interactor as its use-case interface. Its dependencies come from
 * other modules (complete = false), and library = true lets the binding go unused.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.accesses.SendSavedAccessesUseCase;
import com.belbetec.belbetec.domain.usecases.accesses.SendSavedAccessesInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link SendSavedAccessesUseCase} to {@link SendSavedAccessesInteractor}.
 */
@Module(complete = false, library = true)
public class SendSavedAccessesUseCaseModule {

    /**
     * Returns the injected interactor typed as the interface.
     */
    @Provides
    SendSavedAccessesUseCase provideSendSavedAccessesUseCase(SendSavedAccessesInteractor interactor) {
        return interactor;
    }
}
