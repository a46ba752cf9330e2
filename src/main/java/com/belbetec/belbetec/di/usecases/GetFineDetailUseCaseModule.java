/*
 * Dagger 1 module that adds a single use-case binding to the graph.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.fines.GetFineDetailUseCase;
import com.belbetec.belbetec.domain.usecases.fines.GetFineDetailInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetFineDetailUseCase} to {@link GetFineDetailInteractor}.
 */
@Module(complete = false, library = true)
public class GetFineDetailUseCaseModule {

    /**
     * The interactor is resolved elsewhere and returned as is. It must implement the use-case
     * interface for this to compile.
     */
    @Provides
    GetFineDetailUseCase provideGetFineDetailUseCase(GetFineDetailInteractor interactor) {
        return interactor;
    }
}
