/*
 * Lists the user's invoices page by page and opens a tapped invoice as a PDF. attachView stores
 * the view and requests the first page. Every successful result replaces the stored list, redraws
 * the whole view, and re-enables loading more only if the list grew. A failure on the first page
 * shows the error and finishes the view. A failure on a later page shows the error and subscribes
 * to the shared bus, so that a network event re-enables loading; onStop drops that subscription.
 * Taps are resolved by position against the stored list.
 */
package com.belbetec.belbetec.presentation.modules.invoices;

import android.content.ActivityNotFoundException;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.bus.NetworkAvaibleEvent;
import com.belbetec.belbetec.domain.bus.SharedBus;
import com.belbetec.belbetec.domain.entities.Invoice;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.invoices.GetInvoicePdfDownloadedFilePathUseCase;
import com.belbetec.belbetec.domain.usecases.invoices.GetInvoicesUseCase;
import com.belbetec.belbetec.presentation.modules.account.viewmodels.InvoiceViewModel;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.ViewModelFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class MyInvoicesPresenterImpl extends BasePresenterImp<MyInvoicesPresenter.View> implements MyInvoicesPresenter {
    private View view;
    private GetInvoicesUseCase getInvoicesUseCase;
    private GetInvoicePdfDownloadedFilePathUseCase getInvoicePdfDownloadedFilePathUseCase;
    private SharedBus sharedBus;
    private ViewModelFactory viewModelFactory;
    private ActionCommandFactory actionCommandFactory;

    /**
     * Null until the first page succeeds, which is how the error callback tells a first-page
     * failure from a later one. After that it holds the last list returned, and its order matches
     * the rows shown.
     */
    private List<Invoice> invoiceList;

    @Inject
    public MyInvoicesPresenterImpl(SdkErrorResolver resolver, MessageView messageView,
                                   ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
                                   AuthFlowColaborator authFlowColaborator,
                                   LogoutUseCase logoutUseCase, GetInvoicesUseCase getInvoicesUseCase, SharedBus sharedBus,
                                   ViewModelFactory viewModelFactory, GetInvoicePdfDownloadedFilePathUseCase getInvoicePdfDownloadedFilePathUseCase) {
        super(resolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getInvoicesUseCase = getInvoicesUseCase;
        this.sharedBus = sharedBus;
        this.viewModelFactory = viewModelFactory;
        this.getInvoicePdfDownloadedFilePathUseCase = getInvoicePdfDownloadedFilePathUseCase;
        this.actionCommandFactory = actionCommandFactory;
    }

    @Override
    public void attachView(View view) {
        this.view = view;
        getInvoicesFromDomain();
    }

    /**
     * No callback is passed to nextPage in loadMore, so later pages reach the presenter only
     * through the callback registered here.
     */
    private void getInvoicesFromDomain() {
        view.showWaitView();
        getInvoicesUseCase.execute(new GetInvoicesUseCase.Callback() {
            @Override
            public void getInvoicesOk(List<Invoice> invoices) {
                handleInvoiceListOk(invoices);
            }

            @Override
            public void getInvoicesError(DomainError domainError) {
                // Only the first page leaves nothing to show; a later one keeps the list open.
                if (invoiceList == null) {
                    handleDomainErrorAndFinish(domainError);
                } else {
                    handleAccessError(domainError);
                }
            }
        });
    }

    private void handleDomainErrorAndFinish(DomainError domainError) {
        view.hideWaitView();
        handleDomainError(domainError, new MessageView.ButtonClickedCallback() {
            @Override
            public void onButtonClicked() {
                view.finishView();
            }
        });

    }

    private void handleInvoiceListOk(List<Invoice> invoices) {
        // A page that added invoices lets the list ask for the next one; an empty one ends it.
        boolean grew = invoiceList == null || invoices.size() > invoiceList.size();
        // Stored before the view is redrawn, so a tap on any drawn row resolves against the same
        // list.
        invoiceList = invoices;
        view.hideWaitView();
        refreshInvoiceList(invoices);
        // For example, 20 stored and 40 returned sets grew and re-arms loading, while 40 returned
        // again leaves it off. The first page always re-arms loading, even when it is empty,
        // because the stored list was still null.
        if (grew) {
            view.scrollCanLoadMore();
        }
    }

    private void refreshInvoiceList(List<Invoice> invoices) {
        // The list received is the whole list, not just the new page, so the rows are cleared
        // first to avoid showing entries twice.
        view.clearAccessList();
        List<InvoiceViewModel> accessViewModels = convertToAccessViewModelList(invoices);
        view.fillInvoiceList(accessViewModels);
    }

    private List<InvoiceViewModel> convertToAccessViewModelList(List<Invoice> invoices) {
        // Order is preserved one to one, so row i in the view is invoice i in invoiceList, as
        // clickedInvoice expects.
        List<InvoiceViewModel> accessViewModels = new ArrayList<>(invoices.size());
        for (Invoice invoice : invoices) {
            InvoiceViewModel viewModel = viewModelFactory.createInvoiceViewModel(invoice);
            accessViewModels.add(viewModel);
        }
        return accessViewModels;
    }

    private void handleAccessError(DomainError domainError) {
        view.hideWaitView();
        // Registering here is what lets networkChanged fire, and it only happens after a
        // later-page failure.
        sharedBus.register(this);
        // Uses the overload without a button callback, so unlike a first-page failure the screen
        // stays open.
        super.handleDomainError(domainError);
    }

    @Override
    public void loadMore() {
        // The wait view is hidden by whichever callback receives the next result.
        view.showWaitView();
        getInvoicesUseCase.nextPage();
    }

    @Subscribe
    public void networkChanged(NetworkAvaibleEvent event) {
        // Unregistering first makes this a one-shot reaction, so a single network event re-enables
        // loading once.
        sharedBus.unregister(this);
        view.scrollCanLoadMore();
    }

    @Override
    public void onStop() {
        // Keeps bus events from reaching a stopped screen.
        sharedBus.unregister(this);
    }

    @Override
    public void clickedInvoice(int pos) {
        view.showWaitView();
        // Valid only after a page has loaded, and pos must lie within the last list returned.
        Invoice invoice = invoiceList.get(pos);
        getInvoicePdfDownloadedFilePathUseCase.execute(invoice.getUid(), new GetInvoicePdfDownloadedFilePathUseCase.Callback() {
            @Override
            public void getInvoicePdfDownloadedFilePathOk(String path) {
                view.hideWaitView();
                try {
                    // A missing PDF viewer is caught here just as on the detail screen.
                    actionCommandFactory.createPdfViewerActionCommand(path).execute();
                } catch (ActivityNotFoundException e) {
                    messageView.setMessage(R.string.error_no_pdf_viewer);
                    messageView.addButton(R.string.ok);
                    messageView.show();
                }
            }

            @Override
            public void getInvoiceDataError(DomainError domainError) {
                view.hideWaitView();
                // Unlike the detail screen, an error here leaves the list open.
                handleDomainError(domainError);
            }
        });
    }

}
