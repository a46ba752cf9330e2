/*
 * Adds the invoice-list and invoice-PDF file-path use cases to the graph for MyInvoicesActivity
 * and exposes its presenter under the MyInvoicesPresenter interface.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.GetInvoicePdfDownloadedFilePathUseCaseModule;
import com.belbetec.belbetec.di.usecases.GetInvoicesUseCaseModule;
import com.belbetec.belbetec.presentation.modules.invoices.MyInvoicesPresenter;
import com.belbetec.belbetec.presentation.modules.invoices.MyInvoicesPresenterImpl;
import com.belbetec.belbetec.ui.modules.invoices.MyInvoicesActivity;

import dagger.Module;
import dagger.Provides;

@Module(
        injects = MyInvoicesActivity.class,
        includes = {
                GetInvoicesUseCaseModule.class,
                GetInvoicePdfDownloadedFilePathUseCaseModule.class
        },
        complete = false,
        library = true
)
public class MyInvoicesActivityModule {

    // The graph constructs MyInvoicesPresenterImpl and its dependencies itself. This method only
    // maps the interface type to that object and adds no per-screen values.
    @Provides
    MyInvoicesPresenter provideMyInvoicesPresenter(MyInvoicesPresenterImpl presenter) {
        return presenter;
    }
}
