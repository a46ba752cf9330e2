/*
 * Dagger 1 module binding a use-case interface to the interactor that implements it. complete =
 * false defers the interactor's dependencies to other modules, and library = true allows the
 * binding to go unused.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.opendoor.OpenDoorOfContractUseCase;
import com.belbetec.belbetec.domain.usecases.opendoor.OpenDoorOfContractInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link OpenDoorOfContractUseCase} to {@link OpenDoorOfContractInteractor}.
 */
@Module(complete = false, library = true)
public class OpenDoorOfContractUseCaseModule {

    /**
     * This adds no scope, so the interactor's own binding decides whether instances are shared.
     */
    @Provides
    OpenDoorOfContractUseCase provideOpenDoorOfContractUseCase(OpenDoorOfContractInteractor interactor) {
        return interactor;
    }
}
