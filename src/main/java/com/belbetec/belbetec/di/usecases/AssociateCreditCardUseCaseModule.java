/*
 * Dagger 1 module that maps a use-case interface onto its interactor in the graph.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.payments.AssociateCreditCardInteractor;
import com.belbetec.belbetec.domain.usecases.payments.AssociateCreditCardUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link AssociateCreditCardUseCase} to {@link AssociateCreditCardInteractor}.
 */
@Module(complete = false, library = true)
public class AssociateCreditCardUseCaseModule {

    /**
     * The graph builds the interactor elsewhere because complete = false allows it, and this
     * method returns that interactor unchanged.
     */
    @Provides
    AssociateCreditCardUseCase provideAssociateCreditCardUseCase(AssociateCreditCardInteractor interactor) {
        return interactor;
    }
}
