/*
 * Re-arms alarms for the stored street-parking tickets. execute hands only the callback to
 * runOnBackground. run reads the contracts from KeyChainDataSource and passes the id of each
 * SerTicket, as a string, to ContractModel.resetSerTicketAndBookingsAlarms. It then posts
 * resetContactsAlarmsOk on the main thread.
 */
package com.belbetec.belbetec.domain.usecases.ser;

import com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSource;
import com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSourceError;
import com.belbetec.belbetec.data.datasources.keychain.cachecriteria.NotNullCriteria;
import com.belbetec.belbetec.domain.entities.Contract;
import com.belbetec.belbetec.domain.entities.SerTicket;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.domain.usecases.contracts.model.ContractModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Arms again the alarms of every street-parking ticket among the stored contracts. It works from
 * the local store only, so it needs no network, and it always reports completion.
 */
public class ResetContractsAlarmsInteractor extends BaseInteractor implements ResetContractsAlarmsUseCase {

    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final KeyChainDataSource keyChainDataSource;
    private final ContractModel contractModel;

    @Inject
    public ResetContractsAlarmsInteractor(MainThread mainThread, Executor executor, KeyChainDataSource keyChainDataSource,
                                          ContractModel contractModel) {
        super(mainThread, executor);
        this.keyChainDataSource = keyChainDataSource;
        this.contractModel = contractModel;
    }

    @Override
    public void execute(Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        try {
            List<Contract> contracts = keyChainDataSource.getMyContracts(new NotNullCriteria());
            if (contracts != null) {
                for (Contract contract : contracts) {
                    // Contracts that are not SerTicket are skipped. For a ticket, the id is turned
                    // into its String form because the model method takes the id as a String.
                    if (contract instanceof SerTicket) {
                        contractModel.resetSerTicketAndBookingsAlarms(String.valueOf(((SerTicket) contract).getIdd()));
                    }
                }
            }
        } catch (KeyChainDataSourceError ignored) {
            // No stored contracts: no alarm to arm.
        }
        // This post sits outside the try, so completion is posted whether the store was read or
        // failed. A null list skips the loop and lands here the same way.
        getMainThread().post(() -> callback.resetContactsAlarmsOk());
    }
}
