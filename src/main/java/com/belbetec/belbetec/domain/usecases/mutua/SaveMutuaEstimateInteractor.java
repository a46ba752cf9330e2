/*
 * Stores an insurance estimate through UserRepository, then posts saveMutuaEstimateOk through the
 * main thread. execute and run pass the estimate and the callback through a map keyed by the
 * constants below. There is no error callback. The ok is posted once saveMutuaEstimate returns.
 */
package com.belbetec.belbetec.domain.usecases.mutua;

import com.belbetec.belbetec.domain.entities.MutuaEstimate;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.repository.UserRepository;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class SaveMutuaEstimateInteractor extends BaseInteractor implements SaveMutuaEstimateUseCase {

    private static final String PARAM_ESTIMATE = "PARAM_ESTIMATE";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final UserRepository userRepository;

    @Inject
    public SaveMutuaEstimateInteractor(MainThread mainThread, Executor executor, UserRepository userRepository) {
        super(mainThread, executor);
        this.userRepository = userRepository;
    }

    @Override
    public void execute(MutuaEstimate mutuaEstimate, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_ESTIMATE, mutuaEstimate);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        // The estimate is stored as passed. No access token or identity is involved in this call.
        userRepository.saveMutuaEstimate((MutuaEstimate) params.get(PARAM_ESTIMATE));
        getMainThread().post(callback::saveMutuaEstimateOk);
    }
}
