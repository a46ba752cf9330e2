/*
 * Dagger module exposing the loyalty-cards use case through its interactor, which it receives by
 * injection rather than building.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.account.GetLoyaltyCardsInteractor;
import com.belbetec.belbetec.domain.usecases.account.GetLoyaltyCardsUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetLoyaltyCardsUseCase} to {@link GetLoyaltyCardsInteractor}.
 */
@Module(complete = false, library = true)
public class GetLoyaltyCardsUseCaseModule {

    /**
     * The return type widens the interactor to the interface with no wrapping, so callers get the
     * interactor instance itself.
     */
    @Provides
    GetLoyaltyCardsUseCase provideGetLoyaltyCardsUseCase(GetLoyaltyCardsInteractor interactor) {
        return interactor;
    }
}
