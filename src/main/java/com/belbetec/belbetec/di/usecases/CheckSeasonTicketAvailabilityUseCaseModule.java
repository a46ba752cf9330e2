/*
 * Dagger 1 module that adds one use-case binding, with library = true so Dagger does not report it
 * when it goes unused.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.parkings.CheckSeasonTicketAvailabilityUseCase;
import com.belbetec.belbetec.domain.usecases.parkings.CheckSeasonTicketAvailabilityInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link CheckSeasonTicketAvailabilityUseCase} to {@link CheckSeasonTicketAvailabilityInteractor}.
 */
@Module(complete = false, library = true)
public class CheckSeasonTicketAvailabilityUseCaseModule {

    /**
     * Hands back the resolved interactor directly. The method adds no scope, so instance sharing
     * follows the interactor's own binding.
     */
    @Provides
    CheckSeasonTicketAvailabilityUseCase provideCheckSeasonTicketAvailabilityUseCase(CheckSeasonTicketAvailabilityInteractor interactor) {
        return interactor;
    }
}
