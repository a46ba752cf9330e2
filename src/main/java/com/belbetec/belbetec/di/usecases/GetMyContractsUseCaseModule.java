/*
 * Dagger module providing the my-contracts use case as the interactor instance Dagger injects
 * here.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.contracts.GetMyContractsInteractor;
import com.belbetec.belbetec.domain.usecases.contracts.GetMyContractsUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetMyContractsUseCase} to {@link GetMyContractsInteractor}.
 */
@Module(complete = false, library = true)
public class GetMyContractsUseCaseModule {

    /**
     * Consumers see only the interface, so the interactor can change without touching them.
     */
    @Provides
    GetMyContractsUseCase provideGetMyContractsUseCase(GetMyContractsInteractor interactor) {
        return interactor;
    }
}
