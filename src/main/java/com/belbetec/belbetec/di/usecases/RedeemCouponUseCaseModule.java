/*
 * Dagger 1 module mapping a use case to its interactor. The interactor's dependencies resolve from
 * elsewhere (complete = false), and the binding may go unused (library = true).
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.payments.RedeemCouponInteractor;
import com.belbetec.belbetec.domain.usecases.payments.RedeemCouponUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link RedeemCouponUseCase} to {@link RedeemCouponInteractor}.
 */
@Module(complete = false, library = true)
public class RedeemCouponUseCaseModule {

    /**
     * Hands back the graph-built interactor typed as the use-case interface.
     */
    @Provides
    RedeemCouponUseCase provideRedeemCouponUseCase(RedeemCouponInteractor interactor) {
        return interactor;
    }
}
