/*
 * Dagger 1 module that adds one binding, with library = true so Dagger does not report it when it
 * goes unused.
 */
package com.belbetec.belbetec.di.usecases;

import com.belbetec.belbetec.domain.usecases.invoices.GetInvoicePdfDownloadedFilePathUseCase;
import com.belbetec.belbetec.domain.usecases.invoices.GetInvoicePdfDownloadedFilePathInteractor;

import dagger.Module;
import dagger.Provides;

/**
 * Binds {@link GetInvoicePdfDownloadedFilePathUseCase} to {@link GetInvoicePdfDownloadedFilePathInteractor}.
 */
@Module(complete = false, library = true)
public class GetInvoicePdfDownloadedFilePathUseCaseModule {

    /**
     * The interactor is resolved elsewhere in the graph and returned unchanged. Its own binding
     * decides whether instances are shared.
     */
    @Provides
    GetInvoicePdfDownloadedFilePathUseCase provideGetInvoicePdfDownloadedFilePathUseCase(GetInvoicePdfDownloadedFilePathInteractor interactor) {
        return interactor;
    }
}
