/*
 * Dagger 1 module mapping a use case to its interactor. complete = false leaves the interactor's
 * dependencies to the enclosing graph, and library = true accepts an unused binding.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.mutua.SaveMutuaEstimateInteractor;
import com.belbetec.belbetec.domain.usecases.mutua.SaveMutuaEstimateUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link SaveMutuaEstimateUseCase} to {@link SaveMutuaEstimateInteractor}.
 */
@Module(complete = false, library = true)
public class SaveMutuaEstimateUseCaseModule {

    /**
     * The injected interactor is returned unchanged, so callers see only the interface.
     */
    @Provides
    SaveMutuaEstimateUseCase provideSaveMutuaEstimateUseCase(SaveMutuaEstimateInteractor interactor) {
        return interactor;
    }
}
