/*
 * Supplies InvoicePdfDetailActivity with a presenter tied to one invoice uid. The single included
 * module provides the use case that yields the downloaded PDF's file path, and the other
 * collaborators come from the rest of the graph. A new InvoicePdfDetailPresenterImp is built per
 * injection.
 */
package com.belbetec.belbetec.di.activities;

import com.belbetec.belbetec.di.usecases.GetInvoicePdfDownloadedFilePathUseCaseModule;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.invoices.GetInvoicePdfDownloadedFilePathUseCase;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.invoices.InvoicePdfDetailPresenter;
import com.belbetec.belbetec.presentation.modules.invoices.InvoicePdfDetailPresenterImp;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.invoices.InvoicePdfDetailActivity;

import dagger.Module;
import dagger.Provides;

@Module(
        injects = InvoicePdfDetailActivity.class,
        includes = GetInvoicePdfDownloadedFilePathUseCaseModule.class,
        complete = false,
        library = true
)
public class InvoicePdfDetailActivityModule {

    /**
     * Invoice identifier as a String, passed to the presenter unchanged; null or empty values are
     * not rejected here.
     */
    private final String invoiceUid;

    public InvoicePdfDetailActivityModule(String invoiceUid) {
        this.invoiceUid = invoiceUid;
    }

    @Provides
    InvoicePdfDetailPresenter provideInvoicePdfDetailPresenter(SdkErrorResolver sdkErrorResolver,
            MessageView messageView, ErrorTranslator errorTranslator,
            ActionCommandFactory actionCommandFactory, AuthFlowColaborator authFlowColaborator,
            LogoutUseCase logoutUseCase,
            GetInvoicePdfDownloadedFilePathUseCase getInvoicePdfDownloadedFilePathUseCase) {
        // invoiceUid is the final argument and follows the file-path use case, matching
        // InvoicePdfDetailPresenterImp's constructor order.
        return new InvoicePdfDetailPresenterImp(sdkErrorResolver, messageView, errorTranslator,
                actionCommandFactory, authFlowColaborator, logoutUseCase,
                getInvoicePdfDownloadedFilePathUseCase, invoiceUid);
    }
}
