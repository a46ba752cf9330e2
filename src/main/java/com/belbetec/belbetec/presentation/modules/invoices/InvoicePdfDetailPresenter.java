package com.belbetec.belbetec.presentation.modules.invoices;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;

/**
 * Presenter that downloads an invoice PDF by id and opens it.
 */
public interface InvoicePdfDetailPresenter extends Presenter<InvoicePdfDetailPresenter.View> {

    interface View extends WaitForTask {
        void finishView();
    }
}
