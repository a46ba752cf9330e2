/*
 * Forwards invoice paging and PDF download to ApiDataSource, turning data source errors into
 * RepositoryError. The listing replaces a null answer with an empty list, so callers can iterate
 * the result without a check.
 */
package com.belbetec.belbetec.repository;

import com.belbetec.belbetec.data.datasources.api.ApiDataSource;
import com.belbetec.belbetec.data.datasources.api.error.ApiDataSourceError;
import com.belbetec.belbetec.domain.entities.Invoice;
import com.belbetec.belbetec.repository.errors.RepositoryError;
import com.belbetec.belbetec.repository.errors.RepositoryErrorFactory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Invoices are listed and downloaded from the server.
 */
public class InvoicesRepositoryImpl implements InvoicesRepository {

    private final ApiDataSource apiDataSource;

    @Inject
    public InvoicesRepositoryImpl(ApiDataSource apiDataSource) {
        this.apiDataSource = apiDataSource;
    }

    /**
     * Never null: a page past the end is empty.
     */
    @Override
    public List<Invoice> getInvoices(int page, int pageSize, String accessToken) throws RepositoryError {
        try {
            List<Invoice> invoices = apiDataSource.getInvoices(page, pageSize, accessToken);
            // A fresh ArrayList is created for each empty answer, so a caller may add to it.
            return invoices != null ? invoices : new ArrayList<>();
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }

    @Override
    public String getInvoicePdfDownloadedFilePath(String invoiceUid, String accessToken) throws RepositoryError {
        try {
            // The path is returned as the data source gives it after downloading; no check of the
            // file is made here.
            return apiDataSource.downloadInvoicePdf(invoiceUid, accessToken);
        } catch (ApiDataSourceError error) {
            throw RepositoryErrorFactory.create(error);
        }
    }
}
