/*
 * Dagger 1 module that exposes an interactor through its use-case interface. complete = false lets
 * the interactor's own dependencies come from other modules, and library = true allows this
 * binding to go unused.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.payments.GetWalletsForPaymentInteractor;
import com.belbetec.belbetec.domain.usecases.payments.GetWalletsForPaymentUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetWalletsForPaymentUseCase} to {@link GetWalletsForPaymentInteractor}.
 */
@Module(complete = false, library = true)
public class GetWalletsForPaymentUseCaseModule {

    /**
     * Dagger builds the interactor from the graph, and this returns that same object typed as the
     * interface, with no wrapping.
     */
    @Provides
    GetWalletsForPaymentUseCase provideGetWalletsForPaymentUseCase(GetWalletsForPaymentInteractor interactor) {
        return interactor;
    }
}
