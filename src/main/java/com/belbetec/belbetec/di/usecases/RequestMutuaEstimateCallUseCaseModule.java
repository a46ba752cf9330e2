/*
 * Dagger 1 module exposing an interactor as its use case. complete = false lets the interactor's
 * dependencies be satisfied by other modules, and library = true allows this binding to have no
 * consumer.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.mutua.RequestMutuaEstimateCallInteractor;
import com.belbetec.belbetec.domain.usecases.mutua.RequestMutuaEstimateCallUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link RequestMutuaEstimateCallUseCase} to {@link RequestMutuaEstimateCallInteractor}.
 */
@Module(complete = false, library = true)
public class RequestMutuaEstimateCallUseCaseModule {

    /**
     * Dagger constructs the interactor from the graph, and this method only returns it under the
     * interface type.
     */
    @Provides
    RequestMutuaEstimateCallUseCase provideRequestMutuaEstimateCallUseCase(RequestMutuaEstimateCallInteractor interactor) {
        return interactor;
    }
}
