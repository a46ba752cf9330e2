/*
 * Dagger module resolving the provinces use case to its injected interactor.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.account.GetProvincesInteractor;
import com.belbetec.belbetec.domain.usecases.account.GetProvincesUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetProvincesUseCase} to {@link GetProvincesInteractor}.
 */
@Module(complete = false, library = true)
public class GetProvincesUseCaseModule {

    /**
     * Returned unchanged; instance sharing is decided by the interactor's binding, not here.
     */
    @Provides
    GetProvincesUseCase provideGetProvincesUseCase(GetProvincesInteractor interactor) {
        return interactor;
    }
}
