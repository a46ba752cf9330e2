/*
 * Dagger 1 module exposing one interactor under its use-case type. Its dependencies resolve from
 * other modules (complete = false), and the binding may go unused (library = true).
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.account.SaveLoyaltyCardsInteractor;
import com.belbetec.belbetec.domain.usecases.account.SaveLoyaltyCardsUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link SaveLoyaltyCardsUseCase} to {@link SaveLoyaltyCardsInteractor}.
 */
@Module(complete = false, library = true)
public class SaveLoyaltyCardsUseCaseModule {

    /**
     * Returns the graph-built interactor typed as the interface.
     */
    @Provides
    SaveLoyaltyCardsUseCase provideSaveLoyaltyCardsUseCase(SaveLoyaltyCardsInteractor interactor) {
        return interactor;
    }
}
