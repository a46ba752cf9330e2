/*
 * Dagger 1 module that adds a single use-case binding.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.payments.GetCouponInteractor;
import com.belbetec.belbetec.domain.usecases.payments.GetCouponUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetCouponUseCase} to {@link GetCouponInteractor}.
 */
@Module(complete = false, library = true)
public class GetCouponUseCaseModule {

    /**
     * Returns the resolved interactor unchanged. With no scope here, reuse depends on its own
     * binding.
     */
    @Provides
    GetCouponUseCase provideGetCouponUseCase(GetCouponInteractor interactor) {
        return interactor;
    }
}
