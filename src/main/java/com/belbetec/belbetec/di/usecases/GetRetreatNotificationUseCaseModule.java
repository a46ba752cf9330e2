/*
 * Dagger module resolving GetRetreatNotificationUseCase to its interactor, which is injected
 * rather than built here.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.fines.GetRetreatNotificationInteractor;
import com.belbetec.belbetec.domain.usecases.fines.GetRetreatNotificationUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetRetreatNotificationUseCase} to {@link GetRetreatNotificationInteractor}.
 */
@Module(complete = false, library = true)
public class GetRetreatNotificationUseCaseModule {

    /**
     * The interactor is returned as the interface, unwrapped; library = true keeps an unused
     * binding from failing validation.
     */
    @Provides
    GetRetreatNotificationUseCase provideGetRetreatNotificationUseCase(GetRetreatNotificationInteractor interactor) {
        return interactor;
    }
}
