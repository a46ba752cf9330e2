package com.belbetec.belbetec.domain.usecases.invoices;

import com.belbetec.belbetec.domain.entities.Invoice;
import com.belbetec.belbetec.domain.error.DomainError;

import java.util.List;

/**
 * Pages through the user's invoices. Every delivery holds all the invoices loaded so far.
 */
public interface GetInvoicesUseCase {

    void execute(Callback callback);

    /**
     * Loads the next page and delivers the grown list to the callback given to execute.
     */
    void nextPage();

    interface Callback {
        void getInvoicesOk(List<Invoice> invoices);

        void getInvoicesError(DomainError error);
    }
}
