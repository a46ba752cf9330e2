/*
 * Finishes a stay at a given end date. execute stores the stay id, end date and callback in a map
 * for runOnBackground. run sends them with the access token to StayRepository.finishStay. On the
 * main thread it then posts either finishStayOk, which carries no data, or finishStayError with
 * the DomainError mapped from a RepositoryError.
 */
package com.belbetec.belbetec.domain.usecases.stay;

import com.belbetec.belbetec.domain.error.DomainErrorFactory;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.repository.StayRepository;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class FinishStayInteractor extends BaseInteractor implements FinishStayUseCase {

    private static final String PARAM_STAY_ID = "PARAM_STAY_ID";
    private static final String PARAM_END_DATE = "PARAM_END_DATE";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final StayRepository stayRepository;
    private final Identity identity;

    @Inject
    public FinishStayInteractor(MainThread mainThread, Executor executor, StayRepository stayRepository, Identity identity) {
        super(mainThread, executor);
        this.stayRepository = stayRepository;
        this.identity = identity;
    }

    @Override
    public void execute(Long stayId, Date endDate, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_STAY_ID, stayId);
        params.put(PARAM_END_DATE, endDate);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        try {
            // Any result of finishStay is unused, so success means only that no RepositoryError
            // was thrown. The id and date go through unchecked.
            stayRepository.finishStay((Long) params.get(PARAM_STAY_ID), (Date) params.get(PARAM_END_DATE),
                    identity.getIdentity().getAccessToken());
            // The method reference binds this callback now, and the call itself runs later on the
            // main thread.
            getMainThread().post(callback::finishStayOk);
        } catch (RepositoryError error) {
            // Mapping runs inside the lambda, on the main thread.
            getMainThread().post(() -> callback.finishStayError(DomainErrorFactory.createFromRepositoryError(error)));
        }
    }
}
