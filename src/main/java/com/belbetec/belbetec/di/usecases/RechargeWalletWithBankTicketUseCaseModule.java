/*
 * Dagger 1 module binding a use-case interface to its interactor. Because complete = false, the
 * interactor's dependencies come from the wider graph, and library = true tolerates the binding
 * going unused.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.payments.RechargeWalletWithBankTicketInteractor;
import com.belbetec.belbetec.domain.usecases.payments.RechargeWalletWithBankTicketUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link RechargeWalletWithBankTicketUseCase} to {@link RechargeWalletWithBankTicketInteractor}.
 */
@Module(complete = false, library = true)
public class RechargeWalletWithBankTicketUseCaseModule {

    /**
     * Callers injecting the use case receive exactly the interactor instance Dagger built for this
     * call.
     */
    @Provides
    RechargeWalletWithBankTicketUseCase provideRechargeWalletWithBankTicketUseCase(RechargeWalletWithBankTicketInteractor interactor) {
        return interactor;
    }
}
