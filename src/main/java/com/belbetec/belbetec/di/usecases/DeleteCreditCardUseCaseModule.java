/*
 * Dagger 1 module that maps one use-case interface onto its interactor.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.payments.DeleteCreditCardInteractor;
import com.belbetec.belbetec.domain.usecases.payments.DeleteCreditCardUseCase;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link DeleteCreditCardUseCase} to {@link DeleteCreditCardInteractor}.
 */
@Module(complete = false, library = true)
public class DeleteCreditCardUseCaseModule {

    /**
     * Returns the resolved interactor unchanged. The method adds no scope, so instance reuse
     * depends on the interactor's binding.
     */
    @Provides
    DeleteCreditCardUseCase provideDeleteCreditCardUseCase(DeleteCreditCardInteractor interactor) {
        return interactor;
    }
}
