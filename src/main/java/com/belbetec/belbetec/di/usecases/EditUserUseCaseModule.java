/*
 * Dagger 1 module that adds a single use-case binding to the graph.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.account.EditUserInteractor;
import com.belbetec.belbetec.domain.usecases.account.EditUserUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link EditUserUseCase} to {@link EditUserInteractor}.
 */
@Module(complete = false, library = true)
public class EditUserUseCaseModule {

    /**
     * Returns the resolved interactor unchanged. With no scope declared, its reuse follows its own
     * binding.
     */
    @Provides
    EditUserUseCase provideEditUserUseCase(EditUserInteractor interactor) {
        return interactor;
    }
}
