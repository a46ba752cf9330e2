/*
 * Dagger 1 module that maps one use-case interface onto its interactor.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.payments.EditAutoRechargeConfigInteractor;
import com.belbetec.belbetec.domain.usecases.payments.EditAutoRechargeConfigUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link EditAutoRechargeConfigUseCase} to {@link EditAutoRechargeConfigInteractor}.
 */
@Module(complete = false, library = true)
public class EditAutoRechargeConfigUseCaseModule {

    /**
     * The interactor comes from elsewhere in the graph, which complete = false permits, and is
     * returned unchanged as the interface.
     */
    @Provides
    EditAutoRechargeConfigUseCase provideEditAutoRechargeConfigUseCase(EditAutoRechargeConfigInteractor interactor) {
        return interactor;
    }
}
