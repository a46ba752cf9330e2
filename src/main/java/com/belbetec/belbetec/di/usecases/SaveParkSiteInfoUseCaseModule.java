/*
 * Dagger 1 module that makes an interactor injectable as its use case. complete = false defers its
 * dependencies to other modules, and library = true allows the binding to go unused.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.parksite.SaveParkSiteInfoUseCase;
import com.belbetec.belbetec.domain.usecases.parksite.SaveParkSiteInfoInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link SaveParkSiteInfoUseCase} to {@link SaveParkSiteInfoInteractor}.
 */
@Module(complete = false, library = true)
public class SaveParkSiteInfoUseCaseModule {

    /**
     * No scope here, so instance sharing depends on the interactor's own binding.
     */
    @Provides
    SaveParkSiteInfoUseCase provideSaveParkSiteInfoUseCase(SaveParkSiteInfoInteractor interactor) {
        return interactor;
    }
}
