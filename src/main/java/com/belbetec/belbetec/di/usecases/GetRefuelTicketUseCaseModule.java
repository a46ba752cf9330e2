/*
 * Dagger module supplying GetRefuelTicketUseCase through the interactor injected into its
 * provider.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.refuel.GetRefuelTicketInteractor;
import com.belbetec.belbetec.domain.usecases.refuel.GetRefuelTicketUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetRefuelTicketUseCase} to {@link GetRefuelTicketInteractor}.
 */
@Module(complete = false, library = true)
public class GetRefuelTicketUseCaseModule {

    /**
     * Each request comes back through here; the returned instance is whatever the interactor
     * binding provides.
     */
    @Provides
    GetRefuelTicketUseCase provideGetRefuelTicketUseCase(GetRefuelTicketInteractor interactor) {
        return interactor;
    }
}
