package com.belbetec.belbetec.repository;

import com.belbetec.belbetec.domain.entities.Invoice;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.util.List;

/**
 * The user's invoices.
 */
public interface InvoicesRepository {

    List<Invoice> getInvoices(int page, int pageSize, String accessToken) throws RepositoryError;

    /**
     * Downloads the invoice PDF and gives the path of the local file.
     */
    String getInvoicePdfDownloadedFilePath(String invoiceUid, String accessToken) throws RepositoryError;
}
