/*
 * Looks up one current stay by its id and reports it to a callback on the main thread. execute
 * stores the id and callback in a parameter map for the background runner. run refreshes the
 * current parkings through StayModel, scans the resulting stays for a matching id, and posts
 * either the stay or the DomainError raised along the way. An unknown id and a failed refresh both
 * end in getStayDetailError.
 */
package com.belbetec.belbetec.domain.usecases.stay;

import com.belbetec.belbetec.domain.entities.Stay;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.error.SimpleDomainError;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.domain.usecases.stay.model.StayModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class GetStayDetailInteractor extends BaseInteractor implements GetStayDetailUseCase {

    /**
     * Keys shared by execute and run for the parameter map.
     */
    public static final String PARAM_STAY_ID = "PARAM_STAY_ID";
    public static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private StayModel stayModel;

    @Inject
    public GetStayDetailInteractor(MainThread mainThread,
                                   Executor bgExecutor,
                                   StayModel stayModel) {
        super(mainThread, bgExecutor);

        this.stayModel = stayModel;
    }

    @Override
    public void execute(Long stayId, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_STAY_ID, stayId);
        params.put(PARAM_CALLBACK, callback);

        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        Long stayId = (Long) params.get(PARAM_STAY_ID);
        Callback callback = (Callback) params.get(PARAM_CALLBACK);

        try {
            // getCurrentStays runs before filtering, so every lookup refreshes the parkings first.
            // A DomainError from either step skips notifyOk.
            notifyOk(
                    filterStayById(stayId, getCurrentStays()),
                    callback
            );
        } catch (DomainError e) {
            notifyError(e, callback);
        }
    }

    @Nullable
    private Stay filterStayById(Long stayId, List<Stay> currentStays) throws DomainError {
        // The first stay whose id equals stayId wins, and equals on Long compares by value, so
        // boxed 42 matches boxed 42. With no match, including an empty list, a SimpleDomainError
        // of kind STAY_NOT_FOUND is thrown.
        return currentStays
                .stream()
                .filter(stay -> stay.getIdd().equals(stayId))
                .findFirst()
                .orElseThrow(
                () -> new SimpleDomainError(
                        SimpleDomainError.Kind.STAY_NOT_FOUND));
    }

    private List<Stay> getCurrentStays() throws DomainError {
        return stayModel
                .refreshCurrentParkings()
                .getAllCurrentStays();
    }

    private void notifyOk(Stay stay, Callback callback) {

        getMainThread().post(() -> {
            callback.getStayDetailOk(stay);
        });
    }

    private void notifyError(DomainError error, Callback callback) {
        getMainThread().post(() -> {
            callback.getStayDetailError(error);
        });
    }
}
