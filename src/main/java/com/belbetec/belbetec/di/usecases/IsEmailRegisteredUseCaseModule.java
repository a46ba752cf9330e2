/*
 * Dagger 1 binding module for a single use case. It is incomplete on purpose (complete = false) so
 * the interactor's dependencies resolve from the wider graph, and library = true permits it to sit
 * unused.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.auth.IsEmailRegisteredInteractor;
import com.belbetec.belbetec.domain.usecases.auth.IsEmailRegisteredUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link IsEmailRegisteredUseCase} to {@link IsEmailRegisteredInteractor}.
 */
@Module(complete = false, library = true)
public class IsEmailRegisteredUseCaseModule {

    /**
     * Hands back the injected interactor as the use-case interface, so injection points never
     * depend on the concrete class.
     */
    @Provides
    IsEmailRegisteredUseCase provideIsEmailRegisteredUseCase(IsEmailRegisteredInteractor interactor) {
        return interactor;
    }
}
