/*
 * Dagger module resolving GetMutuaEstimateUseCase to the injected interactor; the module itself
 * holds no state.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.mutua.GetMutuaEstimateInteractor;
import com.belbetec.belbetec.domain.usecases.mutua.GetMutuaEstimateUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetMutuaEstimateUseCase} to {@link GetMutuaEstimateInteractor}.
 */
@Module(complete = false, library = true)
public class GetMutuaEstimateUseCaseModule {

    /**
     * Dagger calls this on each injection of the interface; the interactor binding decides whether
     * the same instance comes back.
     */
    @Provides
    GetMutuaEstimateUseCase provideGetMutuaEstimateUseCase(GetMutuaEstimateInteractor interactor) {
        return interactor;
    }
}
