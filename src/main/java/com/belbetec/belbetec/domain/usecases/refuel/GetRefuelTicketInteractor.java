package com.belbetec.belbetec.domain.usecases.refuel;

import com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSource;
import com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSourceError;
import com.belbetec.belbetec.data.datasources.keychain.cachecriteria.NotNullCriteria;
import com.belbetec.belbetec.domain.entities.Contract;
import com.belbetec.belbetec.domain.entities.RefuelTicket;
import com.belbetec.belbetec.domain.error.SimpleDomainError;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Refuel tickets are kept among the contracts stored on the device, so the ticket is looked for
 * there. No stored ticket with the id gives NOT_VALID_CONTRACT.
 */
public class GetRefuelTicketInteractor extends BaseInteractor implements GetRefuelTicketUseCase {

    private static final String PARAM_REFUEL_TICKET_ID = "PARAM_REFUEL_TICKET_ID";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final KeyChainDataSource keyChainDataSource;

    @Inject
    public GetRefuelTicketInteractor(MainThread mainThread, Executor executor, KeyChainDataSource keyChainDataSource) {
        super(mainThread, executor);
        this.keyChainDataSource = keyChainDataSource;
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

        RefuelTicket refuelTicket = findStoredRefuelTicket(refuelTicketId);
        if (refuelTicket == null) {
            SimpleDomainError error = new SimpleDomainError(SimpleDomainError.Kind.NOT_VALID_CONTRACT);
            getMainThread().post(() -> callback.getRefuelTicketError(error));
            return;
        }
        getMainThread().post(() -> callback.getRefuelTicketOk(refuelTicket));
    }

    private RefuelTicket findStoredRefuelTicket(Long refuelTicketId) {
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
            if (contract instanceof RefuelTicket && refuelTicketId.equals(((RefuelTicket) contract).getIdd())) {
                return (RefuelTicket) contract;
            }
        }
        return null;
    }
}
