/*
 * Looks up a wallet in the background and reports that wallet's payment gateway and country on the
 * main thread. execute builds the parameter map with createParamsMap and passes it to
 * runOnBackground. run reads the map back, loads the wallet with the signed-in user's access
 * token, and sends either the gateway and country or a DomainError to the callback.
 */
package com.belbetec.belbetec.domain.usecases.account;

import com.belbetec.belbetec.domain.entities.Country;
import com.belbetec.belbetec.domain.entities.PaymentGateway;
import com.belbetec.belbetec.domain.entities.Wallet;
import com.belbetec.belbetec.domain.error.DomainError;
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

public class GetWalletPaymentGatewayInfoInteractor extends BaseInteractor implements GetWalletPaymentGatewayInfoUseCase {

    private PaymentsRepository paymentsRepository;
    /**
     * Map keys shared by createParamsMap and run; if the two disagree, run reads null for that
     * entry.
     */
    private static final String PARAM_WALLET_ID = "PARAM_WALLET_ID";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";
    private Identity identity;

    @Inject
    public GetWalletPaymentGatewayInfoInteractor(MainThread mainThread, Executor executor, PaymentsRepository paymentsRepository, Identity identity) {
        super(mainThread, executor);
        this.paymentsRepository = paymentsRepository;
        this.identity = identity;
    }

    @Override
    public void execute(Long walletId, Callback callback) {
        HashMap<String, Object> params = createParamsMap(walletId, callback);
        runOnBackground(params);
    }

    /**
     * Keeps the map layout in one place; the wallet id is stored as a Long and run casts it back
     * to Long.
     */
    private HashMap<String, Object> createParamsMap(Long walletId, Callback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(PARAM_WALLET_ID, walletId);
        params.put(PARAM_CALLBACK, callback);
        return params;
    }

    @Override
    public void run(Map<String, Object> parameters) {
        Long walletId = (Long) parameters.get(PARAM_WALLET_ID);
        Callback callback = (Callback) parameters.get(PARAM_CALLBACK);

        try {
            Wallet wallet = getWalletFromRepository(walletId);
            // Both values come from the wallet's country: the gateway is read from it, and the
            // country itself is also passed so the caller gets both from one wallet fetch.
            notifyOk(wallet.getCountry().getPaymentGateway(), wallet.getCountry(),callback);
        } catch (DomainError error) {
            notifyError(error, callback);
        }
    }

    /**
     * Converts RepositoryError into DomainError so that run can handle every failure with a single
     * catch.
     */
    private Wallet getWalletFromRepository(Long walletId) throws DomainError {
        try {
            return paymentsRepository.getWallet(walletId, identity.getIdentity().getAccessToken());
        } catch (RepositoryError error) {
            throw DomainErrorFactory.createFromRepositoryError(error);
        }
    }

    private void notifyOk(final PaymentGateway paymentGateway, final Country walletCountry,final Callback callback) {
        getMainThread().post(new Runnable() {
            @Override
            public void run() {
                callback.getWalletPaymentGatewayInfoOk(paymentGateway, walletCountry);
            }
        });
    }

    private void notifyError(final DomainError error, final Callback callback) {
        getMainThread().post(new Runnable() {
            @Override
            public void run() {
                callback.getWalletPaymentGatewayInfoError(error);
            }
        });
    }
}
