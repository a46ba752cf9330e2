/*
 * Dagger module resolving GetParkSiteInfoUseCase requests to the interactor Dagger injects into
 * this method.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.parksite.GetParkSiteInfoInteractor;
import com.belbetec.belbetec.domain.usecases.parksite.GetParkSiteInfoUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetParkSiteInfoUseCase} to {@link GetParkSiteInfoInteractor}.
 */
@Module(complete = false, library = true)
public class GetParkSiteInfoUseCaseModule {

    /**
     * The interactor is not built here; complete = false lets its binding be supplied elsewhere in
     * the graph.
     */
    @Provides
    GetParkSiteInfoUseCase provideGetParkSiteInfoUseCase(GetParkSiteInfoInteractor interactor) {
        return interactor;
    }
}
