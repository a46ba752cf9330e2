/*
 * Fetches one refuel ticket by id, from the stored contracts first and the server second. run
 * scans the contracts from KeyChainDataSource outside the try, since that lookup handles its own
 * store error and returns null. Only when nothing is stored is ContractsRepository called with the
 * access token. The ticket, or a DomainError mapped from a RepositoryError, is then posted to the
 * callback on the main thread.
 */
package com.belbetec.belbetec.domain.usecases.refuel;

import com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSource;
import com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSourceError;
import com.belbetec.belbetec.data.datasources.keychain.cachecriteria.NotNullCriteria;
import com.belbetec.belbetec.domain.entities.Contract;
import com.belbetec.belbetec.domain.entities.RefuelTicket;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.error.DomainErrorFactory;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.repository.ContractsRepository;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Refuel tickets are kept among the contracts stored on the device, so the ticket is looked for
 * there first; one that is not stored (a notification may come before the contracts are read) is
 * asked to the server.
 */
public class GetRefuelTicketInteractor extends BaseInteractor implements GetRefuelTicketUseCase {

    private static final String PARAM_REFUEL_TICKET_ID = "PARAM_REFUEL_TICKET_ID";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final KeyChainDataSource keyChainDataSource;
    private final ContractsRepository contractsRepository;
    private final Identity identity;

    @Inject
    public GetRefuelTicketInteractor(MainThread mainThread, Executor executor, KeyChainDataSource keyChainDataSource,
                                     ContractsRepository contractsRepository, Identity identity) {
        super(mainThread, executor);
        this.keyChainDataSource = keyChainDataSource;
        this.contractsRepository = contractsRepository;
        this.identity = identity;
    }

    @Override
    public void execute(Long refuelTicketId, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_REFUEL_TICKET_ID, refuelTicketId);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        Long refuelTicketId = (Long) params.get(PARAM_REFUEL_TICKET_ID);
        Callback callback = (Callback) params.get(PARAM_CALLBACK);

        // This lookup sits before the try because its failures never reach the caller: a store
        // error or a null list just means asking the server.
        RefuelTicket stored = findStoredRefuelTicket(refuelTicketId);
        try {
            // The server's ticket is passed on as given; it is neither checked for null nor
            // written to the store here.
            RefuelTicket refuelTicket = stored != null ? stored
                    : contractsRepository.getRefuelTicket(refuelTicketId, identity.getIdentity().getAccessToken());
            getMainThread().post(() -> callback.getRefuelTicketOk(refuelTicket));
        } catch (RepositoryError error) {
            // The error is mapped on the background thread before posting, so the lambda captures
            // a ready DomainError.
            DomainError domainError = DomainErrorFactory.createFromRepositoryError(error);
            getMainThread().post(() -> callback.getRefuelTicketError(domainError));
        }
    }

    private RefuelTicket findStoredRefuelTicket(Long refuelTicketId) {
        // A null id returns at once without reading the store, and run then asks the server with
        // that same null id.
        if (refuelTicketId == null) {
            return null;
        }
        List<Contract> contracts;
        try {
            contracts = keyChainDataSource.getMyContracts(new NotNullCriteria());
        } catch (KeyChainDataSourceError noContractsStored) {
            return null;
        }
        if (contracts == null) {
            return null;
        }
        for (Contract contract : contracts) {
            // Other contract types are skipped. Ids are compared by value with equals, and the
            // first stored match is returned.
            if (contract instanceof RefuelTicket && refuelTicketId.equals(((RefuelTicket) contract).getIdd())) {
                return (RefuelTicket) contract;
            }
        }
        return null;
    }
}
