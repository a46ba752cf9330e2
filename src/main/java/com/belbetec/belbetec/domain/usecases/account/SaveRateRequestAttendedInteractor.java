/*
 * Records that the rate-app prompt has been handled. execute places the callback in a map for
 * runOnBackground. run asks the UserRepository to save under the key that
 * GetRateRequestAttendedInteractor reads, then reports through notifyOk or notifyError, each
 * posted via getMainThread().
 */
package com.belbetec.belbetec.domain.usecases.account;

import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.error.DomainErrorFactory;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.repository.UserRepository;
import com.belbetec.belbetec.repository.errors.RepositoryError;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Marks the rate-app request as attended now, so it is not shown again.
 */
public class SaveRateRequestAttendedInteractor extends BaseInteractor implements SaveRateRequestAttendedUseCase {

    /**
     * Only map key; execute and run must use the same one.
     */
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final UserRepository userRepository;

    @Inject
    public SaveRateRequestAttendedInteractor(MainThread mainThread, Executor executor, UserRepository userRepository) {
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
            // Reusing GetRateRequestAttendedInteractor.RATE_REQUEST_ID keeps the writer and the
            // reader on one key; a separate constant could drift from it.
            userRepository.saveRateRequestAttended(GetRateRequestAttendedInteractor.RATE_REQUEST_ID);
            notifyOk(callback);
        } catch (RepositoryError error) {
            // A failed save reaches the caller as a DomainError.
            notifyError(callback, DomainErrorFactory.createFromRepositoryError(error));
        }
    }

    /**
     * The callback takes no value; it only reports that no RepositoryError was thrown.
     */
    private void notifyOk(Callback callback) {
        getMainThread().post(() -> callback.saveRateRequestAttendedOk());
    }

    private void notifyError(Callback callback, DomainError error) {
        getMainThread().post(() -> callback.saveRateRequestAttendedError(error));
    }
}
