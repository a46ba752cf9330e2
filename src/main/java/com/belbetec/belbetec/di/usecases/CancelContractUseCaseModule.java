/*
 * Dagger 1 module that adds a single use-case binding to the graph.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.contracts.CancelContractInteractor;
import com.belbetec.belbetec.domain.usecases.contracts.CancelContractUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link CancelContractUseCase} to {@link CancelContractInteractor}.
 */
@Module(complete = false, library = true)
public class CancelContractUseCaseModule {

    /**
     * Returns the interactor unchanged. The method adds no scope, so reuse depends on the
     * interactor's own binding.
     */
    @Provides
    CancelContractUseCase provideCancelContractUseCase(CancelContractInteractor interactor) {
        return interactor;
    }
}
