/*
 * Dagger 1 module that maps one use-case interface onto its interactor.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.account.GetGdprConditionsUseCase;
import com.belbetec.belbetec.domain.usecases.account.GetGdprConditionsInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetGdprConditionsUseCase} to {@link GetGdprConditionsInteractor}.
 */
@Module(complete = false, library = true)
public class GetGdprConditionsUseCaseModule {

    /**
     * The graph resolves the interactor, which complete = false allows, and returns it unchanged
     * as the interface type.
     */
    @Provides
    GetGdprConditionsUseCase provideGetGdprConditionsUseCase(GetGdprConditionsInteractor interactor) {
        return interactor;
    }
}
