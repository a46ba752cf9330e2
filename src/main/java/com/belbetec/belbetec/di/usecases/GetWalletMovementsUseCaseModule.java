/*
 * Dagger module resolving GetWalletMovementsUseCase to its injected interactor, separate from the
 * singular GetWalletMovementUseCase binding.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.payments.GetWalletMovementsInteractor;
import com.belbetec.belbetec.domain.usecases.payments.GetWalletMovementsUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetWalletMovementsUseCase} to {@link GetWalletMovementsInteractor}.
 */
@Module(complete = false, library = true)
public class GetWalletMovementsUseCaseModule {

    /**
     * Returns the parameter unchanged as the interface; its binding must exist elsewhere, since
     * the module is incomplete.
     */
    @Provides
    GetWalletMovementsUseCase provideGetWalletMovementsUseCase(GetWalletMovementsInteractor interactor) {
        return interactor;
    }
}
