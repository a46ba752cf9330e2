/*
 * Loads a locally saved insurance estimate by id from UserRepository and posts it through the main
 * thread. execute and run pass the id and the callback through a map keyed by the constants below.
 * When nothing is saved, a fresh estimate is built with the same id and PENDING status.
 * getMutuaEstimateOk therefore receives an estimate rather than null, and no error callback
 * exists.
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

public class GetMutuaEstimateInteractor extends BaseInteractor implements GetMutuaEstimateUseCase {

    private static final String PARAM_ESTIMATE_ID = "PARAM_ESTIMATE_ID";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final UserRepository userRepository;

    @Inject
    public GetMutuaEstimateInteractor(MainThread mainThread, Executor executor, UserRepository userRepository) {
        super(mainThread, executor);
        this.userRepository = userRepository;
    }

    @Override
    public void execute(String mutuaEstimateId, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_ESTIMATE_ID, mutuaEstimateId);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        String mutuaEstimateId = (String) params.get(PARAM_ESTIMATE_ID);
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        MutuaEstimate saved = userRepository.getSavedMutuaEstimate(mutuaEstimateId);
        // Example: id "abc" with nothing saved yields an estimate with id "abc" and status
        // PENDING. Every other constructor argument is null.
        MutuaEstimate estimate = saved != null ? saved : new MutuaEstimate(mutuaEstimateId, null,
                MutuaEstimate.MutuaEstimateStatus.PENDING, null, null, null, null);
        getMainThread().post(() -> callback.getMutuaEstimateOk(estimate));
    }
}
