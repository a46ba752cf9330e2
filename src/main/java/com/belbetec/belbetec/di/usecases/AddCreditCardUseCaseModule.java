/*
 * Dagger 1 module that adds a single use-case binding to the graph.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.account.AddCreditCardUseCase;
import com.belbetec.belbetec.domain.usecases.account.AddCreditCardInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link AddCreditCardUseCase} to {@link AddCreditCardInteractor}.
 */
@Module(complete = false, library = true)
public class AddCreditCardUseCaseModule {

    /**
     * The interactor is resolved elsewhere in the graph and returned unchanged, so any instance
     * sharing depends on its own binding.
     */
    @Provides
    AddCreditCardUseCase provideAddCreditCardUseCase(AddCreditCardInteractor interactor) {
        return interactor;
    }
}
