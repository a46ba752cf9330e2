/*
 * Saves a wallet's auto recharge settings in the background and returns the configuration the
 * repository answers with. execute boxes its five arguments into a map keyed by the PARAM_
 * constants and passes it to runOnBackground. run casts each key back, calls
 * editAutoRechargeConfig with the current access token, and posts the outcome to the callback
 * through getMainThread(). Only one of the two callback methods is posted per run.
 */
package com.belbetec.belbetec.domain.usecases.payments;

import com.belbetec.belbetec.domain.entities.AutoRechargeConfig;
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
 * Switches a wallet's auto recharge on (recharging rechargeAmount when the balance falls
 * below rechargeMinimum) or off.
 */
public class EditAutoRechargeConfigInteractor extends BaseInteractor implements EditAutoRechargeConfigUseCase {

    /**
     * Keys of the parameter map; execute and run must use the same key for each value, or run
     * reads null for it.
     */
    private static final String PARAM_WALLETID = "PARAM_WALLETID";
    private static final String PARAM_ENABLED = "PARAM_ENABLED";
    private static final String PARAM_RECHARGEAMOUNT = "PARAM_RECHARGEAMOUNT";
    private static final String PARAM_RECHARGEMINIMUM = "PARAM_RECHARGEMINIMUM";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final PaymentsRepository paymentsRepository;
    private final Identity identity;

    @Inject
    public EditAutoRechargeConfigInteractor(MainThread mainThread, Executor executor,
            PaymentsRepository paymentsRepository,
            Identity identity) {
        super(mainThread, executor);
        this.paymentsRepository = paymentsRepository;
        this.identity = identity;
    }

    @Override
    public void execute(Long walletId, boolean enabled, Money rechargeAmount, Money rechargeMinimum, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_WALLETID, walletId);
        // The primitive boolean is autoboxed here, so run reads it back as a Boolean.
        params.put(PARAM_ENABLED, enabled);
        params.put(PARAM_RECHARGEAMOUNT, rechargeAmount);
        params.put(PARAM_RECHARGEMINIMUM, rechargeMinimum);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        Long walletId = (Long) params.get(PARAM_WALLETID);
        Boolean enabled = (Boolean) params.get(PARAM_ENABLED);
        Money rechargeAmount = (Money) params.get(PARAM_RECHARGEAMOUNT);
        Money rechargeMinimum = (Money) params.get(PARAM_RECHARGEMINIMUM);
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        // execute takes rechargeAmount before rechargeMinimum, but the call below passes the two
        // Money values in the opposite positions, so keep both orders in mind when editing either
        // signature.
        try {
            // PaymentsRepositoryImpl takes (walletId, enabled, rechargeMinimum, rechargeAmount, accessToken).
            AutoRechargeConfig autoRechargeConfig = paymentsRepository.editAutoRechargeConfig(walletId, enabled,
                    rechargeMinimum, rechargeAmount, identity.getIdentity().getAccessToken());
            getMainThread().post(() -> callback.editAutoRechargeConfigOk(autoRechargeConfig));
        } catch (RepositoryError error) {
            // DomainErrorFactory is called inside the lambda, so the RepositoryError is converted
            // on the thread that runs the posted task.
            getMainThread().post(() -> callback.editAutoRechargeConfigError(DomainErrorFactory.createFromRepositoryError(error)));
        }
    }
}
