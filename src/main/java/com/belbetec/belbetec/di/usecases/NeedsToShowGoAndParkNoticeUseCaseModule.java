/*
 * Dagger 1 module exposing an interactor as its use-case interface. The module name says "Needs"
 * while the bound types say "Need"; the types are what Dagger matches. complete = false and
 * library = true let dependencies come from elsewhere and let the binding go unused.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.goandpark.NeedToShowGoAndParkNoticeUseCase;
import com.belbetec.belbetec.domain.usecases.goandpark.NeedToShowGoAndParkNoticeInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link NeedToShowGoAndParkNoticeUseCase} to {@link NeedToShowGoAndParkNoticeInteractor}.
 */
@Module(complete = false, library = true)
public class NeedsToShowGoAndParkNoticeUseCaseModule {

    /**
     * Returns the injected interactor typed as the interface.
     */
    @Provides
    NeedToShowGoAndParkNoticeUseCase provideNeedToShowGoAndParkNoticeUseCase(NeedToShowGoAndParkNoticeInteractor interactor) {
        return interactor;
    }
}
