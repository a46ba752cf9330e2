/*
 * Sends a change-of-email request for the signed-in user from a background run. execute stores the
 * new address and the callback in a map for runOnBackground. run passes the address with the
 * current access token to the UserRepository and reports through notifyOk or notifyError, which
 * post the callback via getMainThread().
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
 * Asks the server to change the e-mail of the signed-in user. The server confirms it by e-mail.
 */
public class RequestUserEmailChangeInteractor extends BaseInteractor implements RequestUserEmailChangeUseCase {

    /**
     * Keys shared by execute and run for the address and the callback.
     */
    private static final String PARAM_NEW_EMAIL = "PARAM_NEW_EMAIL";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final UserRepository userRepository;
    private final Identity identity;

    @Inject
    public RequestUserEmailChangeInteractor(MainThread mainThread, Executor executor, UserRepository userRepository, Identity identity) {
        super(mainThread, executor);
        this.userRepository = userRepository;
        this.identity = identity;
    }

    @Override
    public void execute(String newEmail, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_NEW_EMAIL, newEmail);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        // The address is forwarded exactly as given; no trimming or format check happens in this
        // class.
        String newEmail = (String) params.get(PARAM_NEW_EMAIL);
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        try {
            userRepository.requestEmailChange(identity.getIdentity().getAccessToken(), newEmail);
            // Success carries no data: requestChangeOk takes no arguments, so the caller learns
            // only that no RepositoryError was thrown.
            notifyOk(callback);
        } catch (RepositoryError error) {
            // Repository failures reach the caller as a DomainError.
            notifyError(callback, DomainErrorFactory.createFromRepositoryError(error));
        }
    }

    private void notifyOk(Callback callback) {
        getMainThread().post(() -> callback.requestChangeOk());
    }

    private void notifyError(Callback callback, DomainError error) {
        getMainThread().post(() -> callback.requestChangeError(error));
    }
}
