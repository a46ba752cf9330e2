/*
 * Dagger module supplying GetWalletMovementUseCase through its injected interactor; the plural
 * GetWalletMovementsUseCase is bound by a separate module.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.payments.GetWalletMovementUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetWalletMovementInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetWalletMovementUseCase} to {@link GetWalletMovementInteractor}.
 */
@Module(complete = false, library = true)
public class GetWalletMovementUseCaseModule {

    /**
     * This method has no scope, so each request returns whatever the interactor binding yields,
     * unchanged.
     */
    @Provides
    GetWalletMovementUseCase provideGetWalletMovementUseCase(GetWalletMovementInteractor interactor) {
        return interactor;
    }
}
