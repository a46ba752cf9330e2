/*
 * Dagger 1 module that adds a single use-case binding to the graph.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.contracts.GetContractByIdInteractor;
import com.belbetec.belbetec.domain.usecases.contracts.GetContractByIdUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetContractByIdUseCase} to {@link GetContractByIdInteractor}.
 */
@Module(complete = false, library = true)
public class GetContractByIdUseCaseModule {

    /**
     * The interactor is resolved elsewhere and returned unchanged. The method adds no scope, so
     * sharing follows its binding.
     */
    @Provides
    GetContractByIdUseCase provideGetContractByIdUseCase(GetContractByIdInteractor interactor) {
        return interactor;
    }
}
