/*
 * Dagger 1 module that adds one use-case binding and holds no state.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.payments.GetCreditCardsInteractor;
import com.belbetec.belbetec.domain.usecases.payments.GetCreditCardsUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetCreditCardsUseCase} to {@link GetCreditCardsInteractor}.
 */
@Module(complete = false, library = true)
public class GetCreditCardsUseCaseModule {

    /**
     * The interactor comes from elsewhere in the graph and is handed back as is, so its own
     * binding decides sharing.
     */
    @Provides
    GetCreditCardsUseCase provideGetCreditCardsUseCase(GetCreditCardsInteractor interactor) {
        return interactor;
    }
}
