/*
 * Pays a fine through the fine repository in the background and reports success or a domain error
 * to a callback on the main thread. Unlike interactors that keep request data in fields, execute
 * packs every argument, including the callback, into a map under the public key constants. It
 * hands that map to runOnBackground, and run reads the values back by the same keys, so each call
 * carries its own values.
 */
package com.belbetec.belbetec.domain.usecases.fines;

import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.error.DomainErrorFactory;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.repository.FineRepository;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class PayFineInteractor extends BaseInteractor implements PayFineUseCase {

    /**
     * Keys shared by execute and run. A value put under one key must be read with the matching
     * cast, or run fails with a ClassCastException.
     */
    public static final String PARAM_FINE_TYPE = "PARAM_FINE_TYPE";
    public static final String PARAM_AUTH_ID = "PARAM_AUTH_ID";
    public static final String PARAM_AMOUNT_MONEY = "PARAM_AMOUNT_MONEY";
    public static final String PARAM_BULLETIN_NUMBER = "PARAM_BULLETIN_NUMBER";
    public static final String PARAM_TOWN_ID = "PARAM_TOWN_ID";
    public static final String PARAM_WALLET_ID = "PARAM_WALLET_ID";
    public static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private FineRepository fineRepository;
    private Identity identity;

    @Inject
    public PayFineInteractor(MainThread mainThread,
                             Executor executor,
                             FineRepository fineRepository,
                             Identity identity) {
        super(mainThread, executor);
        this.fineRepository = fineRepository;
        this.identity = identity;
    }

    @Override
    public void execute(String fineType,
                        Long authId,
                        Money amountMoney,
                        String bulletinNumber,
                        Long townId,
                        Long walletId,
                        Callback callback) {

        // HashMap accepts null values, so a null argument is stored and comes back as null in run
        // rather than being rejected here.
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_FINE_TYPE, fineType);
        params.put(PARAM_AUTH_ID, authId);
        params.put(PARAM_AMOUNT_MONEY, amountMoney);
        params.put(PARAM_BULLETIN_NUMBER, bulletinNumber);
        params.put(PARAM_TOWN_ID, townId);
        params.put(PARAM_WALLET_ID, walletId);
        params.put(PARAM_CALLBACK, callback);
        this.runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        String fineType = (String) params.get(PARAM_FINE_TYPE);
        Long authId = (Long) params.get(PARAM_AUTH_ID);
        Money amountMoney = (Money) params.get(PARAM_AMOUNT_MONEY);
        String bulletinNumber = (String) params.get(PARAM_BULLETIN_NUMBER);
        Long townId = (Long) params.get(PARAM_TOWN_ID);
        Long walletId = (Long) params.get(PARAM_WALLET_ID);
        // The callback is taken from the map rather than a field, so the notify methods receive it
        // as an argument.
        final Callback callback = (Callback) params.get(PARAM_CALLBACK);

        try {
            // Success is reported only if paySerFine returns without throwing. The access token is
            // read from the current identity at payment time, not when execute was called.
            this.fineRepository.paySerFine(fineType,
                    authId,
                    amountMoney,
                    bulletinNumber,
                    townId,
                    walletId,
                    this.identity.getIdentity().getAccessToken());
            this.notifyOk(callback);
        } catch (RepositoryError error) {
            // Repository errors become domain errors for the callback; other exceptions are not
            // caught here.
            DomainError domainError = DomainErrorFactory.createFromRepositoryError(error);
            this.notifyError(callback, domainError);
        }
    }

    private void notifyOk(final Callback callback) {
        this.getMainThread().post(new Runnable() {
            @Override
            public void run() {
                callback.finePaidOk();
            }
        });
    }

    private void notifyError(final Callback callback, final DomainError domainError) {
        this.getMainThread().post(new Runnable() {
            @Override
            public void run() {
                callback.finePayError(domainError);
            }
        });
    }

}
