/*
 * Sends a GDPR conditions version to UserRepository on a background thread and reports on the main
 * thread. execute stores the version and callback in a map. run reads them back and sends the
 * version with the access token taken from Identity. Any RepositoryError is converted into a
 * DomainError before being posted to the callback.
 */
package com.belbetec.belbetec.domain.usecases.account;

import com.belbetec.belbetec.domain.error.DomainError;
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

/**
 * Records that the signed-in user accepted the given version of the GDPR conditions.
 */
public class AcceptGdprConditionsInteractor extends BaseInteractor implements AcceptGdprConditionsUseCase {

    /**
     * Keys shared by execute and run; if the two sides used different keys, run would read null.
     */
    private static final String PARAM_VERSION = "PARAM_VERSION";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final UserRepository userRepository;
    private final Identity identity;

    @Inject
    public AcceptGdprConditionsInteractor(MainThread mainThread, Executor executor, UserRepository userRepository, Identity identity) {
        super(mainThread, executor);
        this.userRepository = userRepository;
        this.identity = identity;
    }

    @Override
    public void execute(Integer version, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_VERSION, version);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        Integer version = (Integer) params.get(PARAM_VERSION);
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        try {
            // The token is read from Identity inside run, so it is the one current when the
            // background work runs, not when execute was called.
            userRepository.acceptGdprConditions(version, identity.getIdentity().getAccessToken());
            notifyOk(callback);
        } catch (RepositoryError error) {
            // The conversion happens here on the worker thread, before posting, so the callback
            // only ever receives a DomainError.
            notifyError(callback, DomainErrorFactory.createFromRepositoryError(error));
        }
    }

    /**
     * Posting through MainThread makes both callback methods run on the UI thread instead of the
     * worker that ran run.
     */
    private void notifyOk(Callback callback) {
        getMainThread().post(() -> callback.gdprConditionsAcceptedOk());
    }

    private void notifyError(Callback callback, DomainError error) {
        getMainThread().post(() -> callback.gdprConditionsAcceptError(error));
    }
}
