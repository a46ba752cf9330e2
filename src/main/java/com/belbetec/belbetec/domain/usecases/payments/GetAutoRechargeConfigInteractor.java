/*
 * Loads a wallet's current auto recharge configuration and the options it offers in the
 * background, and hands both to one callback. execute stores the wallet id and callback in a map
 * under the PARAM_ keys and passes it to runOnBackground. run makes two repository calls with the
 * same access token. It then posts getAutoRechargeConfigOk with both results, or
 * getAutoRechargeConfigError, through getMainThread().
 */
package com.belbetec.belbetec.domain.usecases.payments;

import com.belbetec.belbetec.domain.entities.AutoRechargeConfig;
import com.belbetec.belbetec.domain.entities.AutoRechargeOptions;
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
 * Reads a wallet's auto recharge configuration together with the amounts and thresholds it offers.
 */
public class GetAutoRechargeConfigInteractor extends BaseInteractor implements GetAutoRechargeConfigUseCase {

    private static final String PARAM_WALLETID = "PARAM_WALLETID";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final PaymentsRepository paymentsRepository;
    private final Identity identity;

    @Inject
    public GetAutoRechargeConfigInteractor(MainThread mainThread, Executor executor,
            PaymentsRepository paymentsRepository,
            Identity identity) {
        super(mainThread, executor);
        this.paymentsRepository = paymentsRepository;
        this.identity = identity;
    }

    @Override
    public void execute(Long walletId, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_WALLETID, walletId);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        Long walletId = (Long) params.get(PARAM_WALLETID);
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        try {
            // The token is read once and reused for both calls.
            String accessToken = identity.getIdentity().getAccessToken();
            // The calls run in sequence. If the first throws, the options are never requested. If
            // the second throws, the config already fetched is dropped and only the error is
            // posted.
            AutoRechargeConfig autoRechargeConfig = paymentsRepository.getAutoRechargeConfig(walletId, accessToken);
            AutoRechargeOptions autoRechargeOptions = paymentsRepository.getAutoRechargeOptions(walletId, accessToken);
            getMainThread().post(() -> callback.getAutoRechargeConfigOk(autoRechargeConfig, autoRechargeOptions));
        } catch (RepositoryError error) {
            // Only RepositoryError is reported; the conversion to DomainError runs inside the
            // posted lambda.
            getMainThread().post(() -> callback.getAutoRechargeConfigError(DomainErrorFactory.createFromRepositoryError(error)));
        }
    }
}
