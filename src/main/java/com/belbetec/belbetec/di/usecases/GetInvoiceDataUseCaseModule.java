/*
 * Dagger 1 module that adds a single use-case binding to the graph.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.account.GetInvoiceDataUseCase;
import com.belbetec.belbetec.domain.usecases.account.GetInvoiceDataInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetInvoiceDataUseCase} to {@link GetInvoiceDataInteractor}.
 */
@Module(complete = false, library = true)
public class GetInvoiceDataUseCaseModule {

    /**
     * Returns the resolved interactor as is. No scope is added here, so reuse depends on its
     * binding.
     */
    @Provides
    GetInvoiceDataUseCase provideGetInvoiceDataUseCase(GetInvoiceDataInteractor interactor) {
        return interactor;
    }
}
