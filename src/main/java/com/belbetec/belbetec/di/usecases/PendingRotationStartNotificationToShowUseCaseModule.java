/*
 * Dagger 1 module mapping one use-case interface to its interactor. complete = false leaves the
 * interactor's dependencies to the enclosing graph, and library = true lets this binding exist
 * without any consumer.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.contracts.PendingRotationStartNotificationToShowUseCase;
import com.belbetec.belbetec.domain.usecases.contracts.PendingRotationStartNotificationToShowInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link PendingRotationStartNotificationToShowUseCase} to {@link PendingRotationStartNotificationToShowInteractor}.
 */
@Module(complete = false, library = true)
public class PendingRotationStartNotificationToShowUseCaseModule {

    /**
     * Dagger supplies the interactor, and this returns that same instance typed as the interface.
     * With no scope here, sharing depends on the interactor's own binding.
     */
    @Provides
    PendingRotationStartNotificationToShowUseCase providePendingRotationStartNotificationToShowUseCase(PendingRotationStartNotificationToShowInteractor interactor) {
        return interactor;
    }
}
