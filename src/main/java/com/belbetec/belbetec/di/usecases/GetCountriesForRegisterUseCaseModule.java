/*
 * Dagger 1 module that maps one use-case interface onto its interactor.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.auth.GetCountriesForRegisterUseCase;
import com.belbetec.belbetec.domain.usecases.auth.GetCountriesForRegisterInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetCountriesForRegisterUseCase} to {@link GetCountriesForRegisterInteractor}.
 */
@Module(complete = false, library = true)
public class GetCountriesForRegisterUseCaseModule {

    /**
     * The graph resolves the interactor, and it is returned as is. This compiles only because it
     * implements the use-case interface.
     */
    @Provides
    GetCountriesForRegisterUseCase provideGetCountriesForRegisterUseCase(GetCountriesForRegisterInteractor interactor) {
        return interactor;
    }
}
