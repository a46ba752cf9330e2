/*
 * Requests a refund of a post-refuel order by id through the payments repository. execute packs
 * the order id and callback into a map for runOnBackground. run reads them back by the same keys
 * and calls the repository with the current access token. It then posts the outcome through the
 * main thread.
 */
package com.belbetec.belbetec.domain.usecases.payments;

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
 * Asks the server to refund a post-refuel order to the wallet that paid it.
 */
public class RefundPostRefuelOrderInteractor extends BaseInteractor implements RefundPostRefuelOrderUseCase {

    /**
     * execute and run share these keys; a key changed on only one side makes run read null.
     */
    private static final String PARAM_POST_REFUEL_ORDER_ID = "PARAM_POST_REFUEL_ORDER_ID";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final PaymentsRepository paymentsRepository;
    private final Identity identity;

    @Inject
    public RefundPostRefuelOrderInteractor(MainThread mainThread, Executor executor, PaymentsRepository paymentsRepository, Identity identity) {
        super(mainThread, executor);
        this.paymentsRepository = paymentsRepository;
        this.identity = identity;
    }

    @Override
    public void execute(String postRefuelOrderId, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_POST_REFUEL_ORDER_ID, postRefuelOrderId);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        try {
            // The order id is stored as a String and cast back on read, unlike the Long ids in
            // other flows.
            paymentsRepository.refundPostRefuelOrder((String) params.get(PARAM_POST_REFUEL_ORDER_ID),
                    identity.getIdentity().getAccessToken());
            // A method reference is enough here because the success callback takes no arguments.
            getMainThread().post(callback::refundPostRefuelOrderOk);
        } catch (RepositoryError error) {
            // Only RepositoryError reaches this branch; other exceptions leave run without calling
            // back.
            getMainThread().post(() -> callback.refundPostRefuelOrderError(DomainErrorFactory.createFromRepositoryError(error)));
        }
    }
}
