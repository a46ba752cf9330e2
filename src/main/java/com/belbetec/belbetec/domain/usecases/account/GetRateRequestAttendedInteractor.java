/*
 * Turns a stored date into a yes-or-no answer about the rate-app prompt. execute puts the callback
 * into a map for runOnBackground. run looks up the date under RATE_REQUEST_ID through the
 * UserRepository, with no access token involved, turns it into a Boolean, and posts the answer or
 * a DomainError through notifyOk or notifyError.
 */
package com.belbetec.belbetec.domain.usecases.account;

import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.error.DomainErrorFactory;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.repository.UserRepository;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Tells whether the rate-app request was already attended on this device.
 */
public class GetRateRequestAttendedInteractor extends BaseInteractor implements GetRateRequestAttendedUseCase {

    /**
     * Key of the rate-app request in the local store, shared with SaveRateRequestAttendedInteractor.
     */
    public static final Long RATE_REQUEST_ID = 1L;

    /**
     * Only map key; execute and run must agree on it.
     */
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final UserRepository userRepository;

    @Inject
    public GetRateRequestAttendedInteractor(MainThread mainThread, Executor executor, UserRepository userRepository) {
        super(mainThread, executor);
        this.userRepository = userRepository;
    }

    @Override
    public void execute(Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        try {
            // A stored date means the user already rated the app or asked not to be asked again.
            Date attendedOn = userRepository.getRateRequestAttended(RATE_REQUEST_ID);
            // Any stored date gives true and a missing one gives false; the date itself is
            // dropped, so when the prompt was attended is not passed on.
            Boolean result = attendedOn != null;
            notifyOk(callback, result);
        } catch (RepositoryError error) {
            // A failed read is reported as an error rather than as false.
            notifyError(callback, DomainErrorFactory.createFromRepositoryError(error));
        }
    }

    /**
     * Boxed Boolean to match the Callback signature; the value here is never null because it comes
     * from a comparison.
     */
    private void notifyOk(Callback callback, Boolean result) {
        getMainThread().post(() -> callback.getRateRequestAttendedOk(result));
    }

    private void notifyError(Callback callback, DomainError error) {
        getMainThread().post(() -> callback.getRateRequestAttendedError(error));
    }
}
