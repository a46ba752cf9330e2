/*
 * Dagger 1 module that maps one use-case interface onto its interactor.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.stay.FinishStayInteractor;
import com.belbetec.belbetec.domain.usecases.stay.FinishStayUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link FinishStayUseCase} to {@link FinishStayInteractor}.
 */
@Module(complete = false, library = true)
public class FinishStayUseCaseModule {

    /**
     * Hands back the resolved interactor unchanged. It must implement the interface for this to
     * compile.
     */
    @Provides
    FinishStayUseCase provideFinishStayUseCase(FinishStayInteractor interactor) {
        return interactor;
    }
}
