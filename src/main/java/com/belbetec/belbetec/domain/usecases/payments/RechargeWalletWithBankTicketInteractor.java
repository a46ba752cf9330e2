/*
 * Requests a bank ticket that recharges a wallet by a given amount. execute stores the wallet id,
 * amount and callback in a map under the three PARAM keys and hands it to runOnBackground. run
 * reads them back by those keys and calls the repository with the current access token. It then
 * posts either the ticket or a converted error through the main thread.
 */
package com.belbetec.belbetec.domain.usecases.payments;

import com.belbetec.belbetec.domain.entities.BankTicket;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.error.DomainErrorFactory;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.repository.PaymentsRepository;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Asks the repository for a bank ticket of the amount for the wallet.
 */
public class RechargeWalletWithBankTicketInteractor extends BaseInteractor implements RechargeWalletWithBankTicketUseCase {

    /**
     * execute and run share these keys; renaming one on only one side makes run read null.
     */
    private static final String PARAM_WALLET_ID = "PARAM_WALLET_ID";
    private static final String PARAM_AMOUNT = "PARAM_AMOUNT";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final PaymentsRepository paymentsRepository;
    private final Identity identity;

    @Inject
    public RechargeWalletWithBankTicketInteractor(MainThread mainThread, Executor executor, PaymentsRepository paymentsRepository,
                                                  Identity identity) {
        super(mainThread, executor);
        this.paymentsRepository = paymentsRepository;
        this.identity = identity;
    }

    @Override
    public void execute(Long walletId, Money amount, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_WALLET_ID, walletId);
        params.put(PARAM_AMOUNT, amount);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        try {
            // The access token is read when run executes, not when execute was called.
            BankTicket bankTicket = paymentsRepository.rechargeWalletWithBankTicket((Long) params.get(PARAM_WALLET_ID),
                    (Money) params.get(PARAM_AMOUNT), identity.getIdentity().getAccessToken());
            getMainThread().post(() -> callback.rechargeWalletWithBankTicketOk(bankTicket));
        } catch (RepositoryError error) {
            // Only RepositoryError is caught, so any other exception leaves run without posting to
            // the callback. The conversion runs inside the posted lambda.
            getMainThread().post(() -> callback.rechargeWalletWithBankTicketError(DomainErrorFactory.createFromRepositoryError(error)));
        }
    }
}
