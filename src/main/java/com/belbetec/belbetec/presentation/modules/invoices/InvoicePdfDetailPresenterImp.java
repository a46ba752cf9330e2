/*
 * Shows the PDF of the single invoice whose uid is passed to the constructor. When a view
 * attaches, the wait view is shown and the use case is asked for the path of the downloaded PDF.
 * On success the path goes to a viewer command built by the action command factory. If no app can
 * open the PDF, a message with an OK button is shown instead. On a domain error the base class
 * handler shows the error and the view finishes once its button is clicked, so attachView must run
 * before any callback can arrive.
 */
package com.belbetec.belbetec.presentation.modules.invoices;

import android.content.ActivityNotFoundException;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.invoices.GetInvoicePdfDownloadedFilePathUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import javax.inject.Inject;

public class InvoicePdfDetailPresenterImp extends BasePresenterImp<InvoicePdfDetailPresenter.View>
        implements InvoicePdfDetailPresenter{

    /**
     * Set only in attachView and used by both callbacks, so it must be assigned before the fetch
     * starts.
     */
    private InvoicePdfDetailPresenter.View view;
    private GetInvoicePdfDownloadedFilePathUseCase getInvoicePdfDownloadedFilePathUseCase;
    /**
     * The same factory is also handed to the base constructor; this copy is the one the success
     * callback uses to build the viewer command.
     */
    private ActionCommandFactory actionCommandFactory;
    /**
     * Fixed at construction, so one presenter instance always fetches the same invoice.
     */
    private String invoiceUid;

    @Inject
    public InvoicePdfDetailPresenterImp(SdkErrorResolver domainErrorResolver,
                                        MessageView messageView, ErrorTranslator errorTranslator,
                                        ActionCommandFactory actionCommandFactory, AuthFlowColaborator authFlowColaborator,
                                        LogoutUseCase logoutUseCase, GetInvoicePdfDownloadedFilePathUseCase getInvoicePdfDownloadedFilePathUseCase,
                                        String invoiceUid) {
        super(domainErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getInvoicePdfDownloadedFilePathUseCase = getInvoicePdfDownloadedFilePathUseCase;
        this.invoiceUid = invoiceUid;
        this.actionCommandFactory = actionCommandFactory;
    }

    @Override
    public void attachView(InvoicePdfDetailPresenter.View view) {
        this.view = view;
        // Each attach starts a new fetch, so attaching twice requests the PDF twice.
        getPdfData();
    }

    private void getPdfData() {
        // Both callbacks hide this again before doing anything else.
        view.showWaitView();
        getInvoicePdfDownloadedFilePathUseCase.execute(invoiceUid, new GetInvoicePdfDownloadedFilePathUseCase.Callback() {
            @Override
            public void getInvoicePdfDownloadedFilePathOk(String path) {
                view.hideWaitView();
                // ActivityNotFoundException means no installed activity handles the viewer
                // command; catching it turns a crash into a message.
                try{
                    actionCommandFactory.createPdfViewerActionCommand(path).execute();
                }catch (ActivityNotFoundException e){
                    messageView.setMessage(R.string.error_no_pdf_viewer);
                    messageView.addButton(R.string.ok);
                    messageView.show();
                }
            }

            @Override
            public void getInvoiceDataError(DomainError domainError) {
                view.hideWaitView();
                // Without the PDF this screen has nothing to show, so the button callback closes
                // it rather than leaving an empty view.
                handleDomainError(domainError, new MessageView.ButtonClickedCallback() {
                    @Override
                    public void onButtonClicked() {
                        view.finishView();
                    }
                });
            }
        });
    }
}
