/*
 * Dagger 1 module that adds a single use-case binding to the graph.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.contracts.CreateRotationContractUseCase;
import com.belbetec.belbetec.domain.usecases.contracts.CreateRotationContractInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link CreateRotationContractUseCase} to {@link CreateRotationContractInteractor}.
 */
@Module(complete = false, library = true)
public class CreateRotationContractUseCaseModule {

    /**
     * Returns the resolved interactor as is. No scope is declared here, so reuse depends on how
     * the interactor itself is bound.
     */
    @Provides
    CreateRotationContractUseCase provideCreateRotationContractUseCase(CreateRotationContractInteractor interactor) {
        return interactor;
    }
}
