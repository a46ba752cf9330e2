/*
 * Dagger 1 module making an interactor available through its use-case interface. complete = false
 * lets its dependencies resolve from other modules, and library = true permits the binding to go
 * unused.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.onboarding.NeedsToShowWhatsNewUseCase;
import com.belbetec.belbetec.domain.usecases.onboarding.NeedsToShowWhatsNewInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link NeedsToShowWhatsNewUseCase} to {@link NeedsToShowWhatsNewInteractor}.
 */
@Module(complete = false, library = true)
public class NeedsToShowWhatsNewUseCaseModule {

    /**
     * Callers that inject the use case receive this same interactor object, not a copy or wrapper.
     */
    @Provides
    NeedsToShowWhatsNewUseCase provideNeedsToShowWhatsNewUseCase(NeedsToShowWhatsNewInteractor interactor) {
        return interactor;
    }
}
