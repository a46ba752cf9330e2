/*
 * Dagger module resolving GetWalletUseCase to the interactor Dagger injects.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.payments.GetWalletUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetWalletInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetWalletUseCase} to {@link GetWalletInteractor}.
 */
@Module(complete = false, library = true)
public class GetWalletUseCaseModule {

    /**
     * An unscoped pass-through; the interactor must implement this interface.
     */
    @Provides
    GetWalletUseCase provideGetWalletUseCase(GetWalletInteractor interactor) {
        return interactor;
    }
}
