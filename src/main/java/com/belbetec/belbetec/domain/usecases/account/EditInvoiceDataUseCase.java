/*
 * Contract for saving a wallet's billing data. The caller passes the fields and the wallet id, and
 * Callback receives either the stored InvoiceData or a DomainError.
 */
package com.belbetec.belbetec.domain.usecases.account;

import com.belbetec.belbetec.domain.entities.InvoiceData;
import com.belbetec.belbetec.domain.error.DomainError;

public interface EditInvoiceDataUseCase {

    void execute(String name, String phone, String cif, String streetAddress, String postalCode, String locality, Long provinceId, Long walletId, Callback callback);

    interface Callback {
        void editInvoiceDataOk(InvoiceData invoiceData);

        void editInvoiceDataError(DomainError error);
    }
}
