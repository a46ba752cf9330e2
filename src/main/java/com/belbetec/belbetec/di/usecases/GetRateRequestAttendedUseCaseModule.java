/*
 * Dagger module answering GetRateRequestAttendedUseCase requests with the interactor Dagger
 * injects.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.account.GetRateRequestAttendedUseCase;
import com.belbetec.belbetec.domain.usecases.account.GetRateRequestAttendedInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetRateRequestAttendedUseCase} to {@link GetRateRequestAttendedInteractor}.
 */
@Module(complete = false, library = true)
public class GetRateRequestAttendedUseCaseModule {

    /**
     * There is no scope on this method, so it runs on each request; the interactor's binding
     * determines whether one instance is reused.
     */
    @Provides
    GetRateRequestAttendedUseCase provideGetRateRequestAttendedUseCase(GetRateRequestAttendedInteractor interactor) {
        return interactor;
    }
}
