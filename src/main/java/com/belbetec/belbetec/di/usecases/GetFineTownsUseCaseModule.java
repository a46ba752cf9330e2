/*
 * Dagger 1 module that adds one use-case binding.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.fines.GetFineTownsInteractor;
import com.belbetec.belbetec.domain.usecases.fines.GetFineTownsUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetFineTownsUseCase} to {@link GetFineTownsInteractor}.
 */
@Module(complete = false, library = true)
public class GetFineTownsUseCaseModule {

    /**
     * Returns the resolved interactor unchanged. With no scope declared, sharing follows its own
     * binding.
     */
    @Provides
    GetFineTownsUseCase provideGetFineTownsUseCase(GetFineTownsInteractor interactor) {
        return interactor;
    }
}
