/*
 * Dagger 1 module that maps one use-case interface onto its interactor.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.auth.GetDeviceCountryUseCase;
import com.belbetec.belbetec.domain.usecases.auth.GetDeviceCountryInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetDeviceCountryUseCase} to {@link GetDeviceCountryInteractor}.
 */
@Module(complete = false, library = true)
public class GetDeviceCountryUseCaseModule {

    /**
     * Returns the resolved interactor unchanged. The method has no scope, so reuse follows the
     * interactor's binding.
     */
    @Provides
    GetDeviceCountryUseCase provideGetDeviceCountryUseCase(GetDeviceCountryInteractor interactor) {
        return interactor;
    }
}
