/*
 * Dagger module mapping GetMobeUseCase onto its interactor, which Dagger must resolve from another
 * binding.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.payments.GetMobeUseCase;
import com.belbetec.belbetec.domain.usecases.payments.GetMobeInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetMobeUseCase} to {@link GetMobeInteractor}.
 */
@Module(complete = false, library = true)
public class GetMobeUseCaseModule {

    /**
     * A pass-through with no state and no wrapping.
     */
    @Provides
    GetMobeUseCase provideGetMobeUseCase(GetMobeInteractor interactor) {
        return interactor;
    }
}
