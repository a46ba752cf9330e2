/*
 * Dagger 1 module that adds a single use-case binding.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.invoices.GetInvoicesUseCase;
import com.belbetec.belbetec.domain.usecases.invoices.GetInvoicesInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetInvoicesUseCase} to {@link GetInvoicesInteractor}.
 */
@Module(complete = false, library = true)
public class GetInvoicesUseCaseModule {

    /**
     * Returns the resolved interactor unchanged. With no scope declared, reuse follows the
     * interactor's own binding.
     */
    @Provides
    GetInvoicesUseCase provideGetInvoicesUseCase(GetInvoicesInteractor interactor) {
        return interactor;
    }
}
