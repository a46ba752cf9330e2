/*
 * Dagger 1 module mapping one use-case interface to its interactor. complete = false lets
 * dependencies resolve from elsewhere, and library = true permits an unused binding.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.onboarding.SetWhatsNewShowedUseCase;
import com.belbetec.belbetec.domain.usecases.onboarding.SetWhatsNewShowedInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link SetWhatsNewShowedUseCase} to {@link SetWhatsNewShowedInteractor}.
 */
@Module(complete = false, library = true)
public class SetWhatsNewShowedUseCaseModule {

    /**
     * The graph-built interactor is returned as is, so consumers depend only on the interface.
     */
    @Provides
    SetWhatsNewShowedUseCase provideSetWhatsNewShowedUseCase(SetWhatsNewShowedInteractor interactor) {
        return interactor;
    }
}
