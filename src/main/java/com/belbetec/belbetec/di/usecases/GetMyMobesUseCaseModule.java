/*
 * Dagger module returning the injected GetMyMobesInteractor whenever GetMyMobesUseCase is
 * requested.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.payments.GetMyMobesUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetMyMobesInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetMyMobesUseCase} to {@link GetMyMobesInteractor}.
 */
@Module(complete = false, library = true)
public class GetMyMobesUseCaseModule {

    /**
     * The module is incomplete, so the interactor's binding must come from elsewhere in the graph.
     */
    @Provides
    GetMyMobesUseCase provideGetMyMobesUseCase(GetMyMobesInteractor interactor) {
        return interactor;
    }
}
