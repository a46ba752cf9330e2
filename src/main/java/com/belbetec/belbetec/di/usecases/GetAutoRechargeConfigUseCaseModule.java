/*
 * Dagger 1 module that adds one use-case binding and has no state of its own.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.payments.GetAutoRechargeConfigInteractor;
import com.belbetec.belbetec.domain.usecases.payments.GetAutoRechargeConfigUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetAutoRechargeConfigUseCase} to {@link GetAutoRechargeConfigInteractor}.
 */
@Module(complete = false, library = true)
public class GetAutoRechargeConfigUseCaseModule {

    /**
     * The interactor comes from elsewhere in the graph and is returned as is. With no scope
     * declared, reuse follows its own binding.
     */
    @Provides
    GetAutoRechargeConfigUseCase provideGetAutoRechargeConfigUseCase(GetAutoRechargeConfigInteractor interactor) {
        return interactor;
    }
}
