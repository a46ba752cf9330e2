/*
 * Dagger 1 module adding one use-case binding, with complete = false so the interactor may be
 * resolved by other modules.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.account.AcceptGdprConditionsUseCase;
import com.belbetec.belbetec.domain.usecases.account.AcceptGdprConditionsInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link AcceptGdprConditionsUseCase} to {@link AcceptGdprConditionsInteractor}.
 */
@Module(complete = false, library = true)
public class AcceptGdprConditionsUseCaseModule {

    /**
     * The interactor is returned as is, so it must implement the use-case interface for this to
     * compile.
     */
    @Provides
    AcceptGdprConditionsUseCase provideAcceptGdprConditionsUseCase(AcceptGdprConditionsInteractor interactor) {
        return interactor;
    }
}
