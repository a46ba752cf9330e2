/*
 * Gets the local path of an invoice's downloaded PDF from the invoices repository and hands it
 * back through the main thread. execute packs the invoice uid and the callback into a map for
 * runOnBackground. run reads them back by the same keys and calls the repository with the current
 * access token. It then posts either the path or a converted domain error.
 */
package com.belbetec.belbetec.domain.usecases.invoices;

import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.error.DomainErrorFactory;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.repository.InvoicesRepository;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class GetInvoicePdfDownloadedFilePathInteractor extends BaseInteractor implements GetInvoicePdfDownloadedFilePathUseCase {

    /**
     * Keys shared by execute and run. Changing one without the other makes run read null for that
     * entry.
     */
    private static final String PARAM_INVOICE_UID = "PARAM_INVOICE_UID";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final InvoicesRepository invoicesRepository;
    private final Identity identity;

    @Inject
    public GetInvoicePdfDownloadedFilePathInteractor(MainThread mainThread, Executor executor, InvoicesRepository invoicesRepository, Identity identity) {
        super(mainThread, executor);
        this.invoicesRepository = invoicesRepository;
        this.identity = identity;
    }

    @Override
    public void execute(String invoiceUid, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_INVOICE_UID, invoiceUid);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        String invoiceUid = (String) params.get(PARAM_INVOICE_UID);
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        try {
            // The access token is read here, when the work runs, not when execute was called.
            String result = invoicesRepository.getInvoicePdfDownloadedFilePath(invoiceUid, identity.getIdentity().getAccessToken());
            notifyOk(callback, result);
        } catch (RepositoryError error) {
            // Repository errors are mapped to domain errors before posting. The failure arrives as
            // getInvoiceDataError, the only error method this callback has.
            notifyError(callback, DomainErrorFactory.createFromRepositoryError(error));
        }
    }

    private void notifyOk(Callback callback, String result) {
        // The callback is invoked inside the posted task, not directly from run.
        getMainThread().post(() -> callback.getInvoicePdfDownloadedFilePathOk(result));
    }

    private void notifyError(Callback callback, DomainError error) {
        getMainThread().post(() -> callback.getInvoiceDataError(error));
    }
}
