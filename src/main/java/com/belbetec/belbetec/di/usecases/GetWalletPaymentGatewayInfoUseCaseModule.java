/*
 * Dagger module supplying GetWalletPaymentGatewayInfoUseCase by returning its injected interactor,
 * so consumers depend only on the interface.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.account.GetWalletPaymentGatewayInfoUseCase;
import com.belbetec.belbetec.domain.usecases.account.GetWalletPaymentGatewayInfoInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetWalletPaymentGatewayInfoUseCase} to {@link GetWalletPaymentGatewayInfoInteractor}.
 */
@Module(complete = false, library = true)
public class GetWalletPaymentGatewayInfoUseCaseModule {

    /**
     * There is no scope or wrapping; the interactor's binding decides instance sharing, and
     * library = true keeps an unused provision valid.
     */
    @Provides
    GetWalletPaymentGatewayInfoUseCase provideGetWalletPaymentGatewayInfoUseCase(GetWalletPaymentGatewayInfoInteractor interactor) {
        return interactor;
    }
}
