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

    /**
     * Guards the paging state. It is never held during a repository call, so execute does not
     * wait on the network.
     */
    private final Object stateLock = new Object();
    /**
     * Held for a whole page load, so pages load one at a time and in order.
     */
    private final Object loadLock = new Object();

    private final List<Invoice> loadedInvoices = new ArrayList<>();
    private int nextPageToLoad = 0;
    /**
     * Bumped by execute, so a page requested before a restart is dropped when it arrives.
     */
    private int generation = 0;
    private Callback callback;

    @Inject
    public GetInvoicesInteractor(MainThread mainThread, Executor executor, InvoicesRepository invoicesRepository,
                                 Identity identity) {
        super(mainThread, executor);
        this.invoicesRepository = invoicesRepository;
        this.identity = identity;
    }

    @Override
    public void execute(Callback callback) {
        synchronized (stateLock) {
            this.callback = callback;
            loadedInvoices.clear();
            nextPageToLoad = 0;
            generation++;
        }
        runOnBackground(null);
    }

    @Override
    public void nextPage() {
        runOnBackground(null);
    }

    @Override
    public void run(Map<String, Object> params) {
        synchronized (loadLock) {
            int page;
            int requestGeneration;
            Callback callback;
            synchronized (stateLock) {
                page = nextPageToLoad;
                requestGeneration = generation;
                callback = this.callback;
            }
            try {
                List<Invoice> pageInvoices = invoicesRepository.getInvoices(page, PAGE_SIZE,
                        identity.getIdentity().getAccessToken());
                List<Invoice> invoices;
                synchronized (stateLock) {
                    if (requestGeneration != generation) {
                        return;
                    }
                    if (pageInvoices != null) {
                        loadedInvoices.addAll(pageInvoices);
                    }
                    nextPageToLoad++;
                    // A copy, so later pages do not change the list the caller already holds.
                    invoices = new ArrayList<>(loadedInvoices);
                }
                getMainThread().post(() -> callback.getInvoicesOk(invoices));
            } catch (RepositoryError error) {
                synchronized (stateLock) {
                    if (requestGeneration != generation) {
                        return;
                    }
                }
                DomainError domainError = DomainErrorFactory.createFromRepositoryError(error);
                getMainThread().post(() -> callback.getInvoicesError(domainError));
            }
        }
    }
}
