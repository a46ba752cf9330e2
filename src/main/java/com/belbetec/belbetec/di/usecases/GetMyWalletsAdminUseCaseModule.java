/*
 * Dagger module resolving GetMyWalletsAdminUseCase to the injected interactor; library = true
 * tolerates the binding going unused.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.payments.GetMyWalletsAdminUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetMyWalletsAdminInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetMyWalletsAdminUseCase} to {@link GetMyWalletsAdminInteractor}.
 */
@Module(complete = false, library = true)
public class GetMyWalletsAdminUseCaseModule {

    /**
     * This works only because the interactor implements this use case interface, and it is
     * returned unchanged.
     */
    @Provides
    GetMyWalletsAdminUseCase provideGetMyWalletsAdminUseCase(GetMyWalletsAdminInteractor interactor) {
        return interactor;
    }
}
