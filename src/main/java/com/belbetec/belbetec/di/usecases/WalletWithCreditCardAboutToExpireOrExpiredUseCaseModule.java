/*
 * Dagger 1 module that exposes one interactor as its use case. complete = false lets the
 * interactor's dependencies be supplied by other modules in the graph, and library = true permits
 * the binding to go unused without a validation error.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.payments.WalletWithCreditCardAboutToExpireOrExpiredUseCase;
import com.belbetec.belbetec.domain.usecases.payments.WalletWithCreditCardAboutToExpireOrExpiredInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link WalletWithCreditCardAboutToExpireOrExpiredUseCase} to {@link WalletWithCreditCardAboutToExpireOrExpiredInteractor}.
 */
@Module(complete = false, library = true)
public class WalletWithCreditCardAboutToExpireOrExpiredUseCaseModule {

    /**
     * Dagger builds the interactor, and this returns that same object typed as the interface. No
     * scope is declared, so whether instances are shared follows the interactor's own binding.
     */
    @Provides
    WalletWithCreditCardAboutToExpireOrExpiredUseCase provideWalletWithCreditCardAboutToExpireOrExpiredUseCase(WalletWithCreditCardAboutToExpireOrExpiredInteractor interactor) {
        return interactor;
    }
}
