/*
 * Dagger 1 module that adds a single use-case binding to the graph.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.account.EditInvoiceDataUseCase;
import com.belbetec.belbetec.domain.usecases.account.EditInvoiceDataInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link EditInvoiceDataUseCase} to {@link EditInvoiceDataInteractor}.
 */
@Module(complete = false, library = true)
public class EditInvoiceDataUseCaseModule {

    /**
     * Returns the resolved interactor as is. Because the method has no scope, reuse depends on the
     * interactor's own binding.
     */
    @Provides
    EditInvoiceDataUseCase provideEditInvoiceDataUseCase(EditInvoiceDataInteractor interactor) {
        return interactor;
    }
}
