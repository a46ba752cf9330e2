package com.belbetec.belbetec.domain.usecases.invoices;

import com.belbetec.belbetec.domain.error.DomainError;

/**
 * Downloads the PDF of an invoice and gives the local path of the file.
 */
public interface GetInvoicePdfDownloadedFilePathUseCase {

    void execute(String invoiceUid, Callback callback);

    interface Callback {
        void getInvoicePdfDownloadedFilePathOk(String path);

        void getInvoiceDataError(DomainError error);
    }
}
