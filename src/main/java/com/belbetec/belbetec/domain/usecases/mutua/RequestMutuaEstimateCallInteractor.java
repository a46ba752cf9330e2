/*
 * Sends a request for a phone call about an insurance estimate, with the user's name and phone,
 * through UserRepository. Success or a domain error is then posted through the main thread.
 * execute packs the id, name, phone and callback into a map for runOnBackground. run reads them
 * back by the same keys and adds the access token current at that moment.
 */
package com.belbetec.belbetec.domain.usecases.mutua;

import com.belbetec.belbetec.domain.error.DomainErrorFactory;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.repository.UserRepository;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class RequestMutuaEstimateCallInteractor extends BaseInteractor implements RequestMutuaEstimateCallUseCase {

    private static final String PARAM_ESTIMATE_ID = "PARAM_ESTIMATE_ID";
    private static final String PARAM_NAME = "PARAM_NAME";
    private static final String PARAM_PHONE = "PARAM_PHONE";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final UserRepository userRepository;
    private final Identity identity;

    @Inject
    public RequestMutuaEstimateCallInteractor(MainThread mainThread, Executor executor, UserRepository userRepository,
                                              Identity identity) {
        super(mainThread, executor);
        this.userRepository = userRepository;
        this.identity = identity;
    }

    @Override
    public void execute(String mutuaEstimateId, String name, String phone, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_ESTIMATE_ID, mutuaEstimateId);
        params.put(PARAM_NAME, name);
        params.put(PARAM_PHONE, phone);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        try {
            // The repository takes the access token first, then the estimate id, name and phone,
            // which is a different order from execute's parameters.
            userRepository.requestMutuaEstimateCall(identity.getIdentity().getAccessToken(),
                    (String) params.get(PARAM_ESTIMATE_ID), (String) params.get(PARAM_NAME), (String) params.get(PARAM_PHONE));
            // The method reference binds callback now. requestCallOk runs later, in the posted
            // task.
            getMainThread().post(callback::requestCallOk);
        } catch (RepositoryError error) {
            // The RepositoryError is converted inside the posted lambda, so the mapping runs in
            // the posted task rather than in run.
            getMainThread().post(() -> callback.requestCallError(DomainErrorFactory.createFromRepositoryError(error)));
        }
    }
}
