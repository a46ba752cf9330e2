/*
 * Dagger module resolving GetSerStepsUseCase to its injected interactor.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.ser.GetSerStepsUseCase;
import com.belbetec.belbetec.domain.usecases.ser.GetSerStepsInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetSerStepsUseCase} to {@link GetSerStepsInteractor}.
 */
@Module(complete = false, library = true)
public class GetSerStepsUseCaseModule {

    /**
     * A pass-through: the interactor must implement this interface, and it is returned unchanged.
     */
    @Provides
    GetSerStepsUseCase provideGetSerStepsUseCase(GetSerStepsInteractor interactor) {
        return interactor;
    }
}
