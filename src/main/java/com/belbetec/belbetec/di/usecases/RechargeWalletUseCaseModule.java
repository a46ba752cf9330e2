/*
 * Dagger 1 module that makes an interactor injectable as its use case. complete = false lets its
 * dependencies come from other modules, and library = true allows it to go unused.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.payments.RechargeWalletUseCase;
import com.belbetec.belbetec.domain.usecases.payments.RechargeWalletInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link RechargeWalletUseCase} to {@link RechargeWalletInteractor}.
 */
@Module(complete = false, library = true)
public class RechargeWalletUseCaseModule {

    /**
     * Returns the injected interactor unchanged, typed as the interface.
     */
    @Provides
    RechargeWalletUseCase provideRechargeWalletUseCase(RechargeWalletInteractor interactor) {
        return interactor;
    }
}
