/*
 * Dagger module that supplies GetLastUserPositionUseCase by returning its injected interactor;
 * complete = false lets the interactor's binding come from elsewhere in the graph.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.location.GetLastUserPositionUseCase;
import com.belbetec.belbetec.domain.usecases.location.GetLastUserPositionInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetLastUserPositionUseCase} to {@link GetLastUserPositionInteractor}.
 */
@Module(complete = false, library = true)
public class GetLastUserPositionUseCaseModule {

    /**
     * This method has no scope, so whether callers share one instance follows the interactor's
     * binding.
     */
    @Provides
    GetLastUserPositionUseCase provideGetLastUserPositionUseCase(GetLastUserPositionInteractor interactor) {
        return interactor;
    }
}
