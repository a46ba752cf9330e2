/*
 * Contract to load the invoice data of the wallet with the given id, delivered as InvoiceData or a
 * DomainError through the Callback.
 */
package com.belbetec.belbetec.domain.usecases.account;

import com.belbetec.belbetec.domain.entities.InvoiceData;
import com.belbetec.belbetec.domain.error.DomainError;

public interface GetInvoiceDataUseCase {

    void execute(Long walletId, Callback callback);

    interface Callback {
        void getInvoiceDataOk(InvoiceData invoiceData);

        void getInvoiceDataError(DomainError error);
    }
}
