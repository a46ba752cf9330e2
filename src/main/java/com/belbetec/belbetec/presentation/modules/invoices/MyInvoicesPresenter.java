/*
 * Contract of the paged invoice list. The screen asks for more invoices and reports clicks by list
 * position. The presenter clears the list, appends pages and enables further scrolling through
 * View.
 */
package com.belbetec.belbetec.presentation.modules.invoices;

import com.belbetec.belbetec.presentation.modules.account.viewmodels.InvoiceViewModel;
import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import java.util.List;

/**
 * Presenter for the paged invoice list.
 */
public interface MyInvoicesPresenter extends Presenter<MyInvoicesPresenter.View> {
    void loadMore();
    void onStop();
    /**
     * The invoice is identified by its position in the list as shown, not by an id.
     */
    void clickedInvoice(int position);

    interface View extends WaitForTask {
        void clearAccessList();
        void fillInvoiceList(List<InvoiceViewModel> invoiceList);
        void scrollCanLoadMore();
        void finishView();
    }
}
