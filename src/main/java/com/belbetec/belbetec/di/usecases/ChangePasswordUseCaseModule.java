/*
 * Dagger 1 module that adds a single use-case binding to the graph.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.account.ChangePasswordInteractor;
import com.belbetec.belbetec.domain.usecases.account.ChangePasswordUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link ChangePasswordUseCase} to {@link ChangePasswordInteractor}.
 */
@Module(complete = false, library = true)
public class ChangePasswordUseCaseModule {

    /**
     * Returns the resolved interactor unchanged. Because the method has no scope, reuse depends on
     * the interactor's binding.
     */
    @Provides
    ChangePasswordUseCase provideChangePasswordUseCase(ChangePasswordInteractor interactor) {
        return interactor;
    }
}
