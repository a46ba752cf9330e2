/*
 * Dagger module giving out the my-wallets use case as its injected interactor, with no state of
 * its own.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.payments.GetMyWalletsInteractor;
import com.belbetec.belbetec.domain.usecases.payments.GetMyWalletsUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetMyWalletsUseCase} to {@link GetMyWalletsInteractor}.
 */
@Module(complete = false, library = true)
public class GetMyWalletsUseCaseModule {

    /**
     * Dagger calls this on each injection request, since it has no scope annotation.
     */
    @Provides
    GetMyWalletsUseCase provideGetMyWalletsUseCase(GetMyWalletsInteractor interactor) {
        return interactor;
    }
}
