/*
 * Dagger module resolving GetMobeMovementsUseCase to the injected interactor, so consumers depend
 * on the interface alone.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.viat.GetMobeMovementsInteractor;
import com.belbetec.belbetec.domain.usecases.viat.GetMobeMovementsUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetMobeMovementsUseCase} to {@link GetMobeMovementsInteractor}.
 */
@Module(complete = false, library = true)
public class GetMobeMovementsUseCaseModule {

    /**
     * Returns the injected object unchanged; whether it is shared depends on how the interactor is
     * bound.
     */
    @Provides
    GetMobeMovementsUseCase provideGetMobeMovementsUseCase(GetMobeMovementsInteractor interactor) {
        return interactor;
    }
}
