package com.belbetec.belbetec.domain.usecases.invoices;

import com.belbetec.belbetec.domain.entities.Invoice;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.error.DomainErrorFactory;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.repository.InvoicesRepository;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Loads the invoices page by page. execute starts again from the first page; nextPage loads the
 * following one. Each delivery carries every invoice loaded so far, in page order. A failed page
 * is not counted, so the next nextPage asks for it again.
 */
public class GetInvoicesInteractor extends BaseInteractor implements GetInvoicesUseCase {

    static final int PAGE_SIZE = 20;

    private final InvoicesRepository invoicesRepository;
    private final Identity identity;

    private final List<Invoice> loadedInvoices = new ArrayList<>();
    private int nextPageToLoad = 0;
    private Callback callback;

    @Inject
    public GetInvoicesInteractor(MainThread mainThread, Executor executor, InvoicesRepository invoicesRepository,
                                 Identity identity) {
        super(mainThread, executor);
        this.invoicesRepository = invoicesRepository;
        this.identity = identity;
    }

    @Override
    public synchronized void execute(Callback callback) {
        this.callback = callback;
        loadedInvoices.clear();
        nextPageToLoad = 0;
        runOnBackground(null);
    }

    @Override
    public void nextPage() {
        runOnBackground(null);
    }

    @Override
    public synchronized void run(Map<String, Object> params) {
        Callback callback = this.callback;
        try {
            List<Invoice> page = invoicesRepository.getInvoices(nextPageToLoad, PAGE_SIZE,
                    identity.getIdentity().getAccessToken());
            if (page != null) {
                loadedInvoices.addAll(page);
            }
            nextPageToLoad++;
            // A copy, so later pages do not change the list the caller already holds.
            List<Invoice> invoices = new ArrayList<>(loadedInvoices);
            getMainThread().post(() -> callback.getInvoicesOk(invoices));
        } catch (RepositoryError error) {
            DomainError domainError = DomainErrorFactory.createFromRepositoryError(error);
            getMainThread().post(() -> callback.getInvoicesError(domainError));
        }
    }
}
