/*
 * Cancels a Plus Driver subscription by id. execute packs the id and callback into a map for
 * runOnBackground. run reads them back by the same keys and calls the repository with the current
 * access token. It then posts success or a converted error through the main thread.
 */
package com.belbetec.belbetec.domain.usecases.plusdriver;

import com.belbetec.belbetec.domain.error.DomainErrorFactory;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.repository.PlusDriverRepository;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class CancelPlusDriverSubscriptionInteractor extends BaseInteractor implements CancelPlusDriverSubscriptionUseCase {

    /**
     * execute and run share these keys; a key changed on only one side makes run read null.
     */
    private static final String PARAM_SUBSCRIPTION_ID = "PARAM_SUBSCRIPTION_ID";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final PlusDriverRepository plusDriverRepository;
    private final Identity identity;

    @Inject
    public CancelPlusDriverSubscriptionInteractor(MainThread mainThread, Executor executor,
                                                  PlusDriverRepository plusDriverRepository, Identity identity) {
        super(mainThread, executor);
        this.plusDriverRepository = plusDriverRepository;
        this.identity = identity;
    }

    @Override
    public void execute(Long subscriptionId, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_SUBSCRIPTION_ID, subscriptionId);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        try {
            // The access token is read at run time, not captured when execute was called.
            plusDriverRepository.cancelSubscription((Long) params.get(PARAM_SUBSCRIPTION_ID),
                    identity.getIdentity().getAccessToken());
            // Success is reported only when cancelSubscription returns without throwing.
            getMainThread().post(callback::cancelSubscriptionOk);
        } catch (RepositoryError error) {
            // Other exception types are not caught, so they leave run without any callback.
            getMainThread().post(() -> callback.cancelSubscriptionError(DomainErrorFactory.createFromRepositoryError(error)));
        }
    }
}
