/*
 * Asks the repository, on a background thread, to enable email two-factor authentication with the
 * current user's email and access token. It posts enableTwoFactorAuthOk or a converted DomainError
 * to the callback on the main thread. execute carries only the callback, since every other input
 * comes from Identity.
 */
package com.belbetec.belbetec.domain.usecases.account;

import com.belbetec.belbetec.domain.entities.User;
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
 * Turns on two-factor authentication for the signed-in user, with the codes sent to the user's
 * email.
 */
public class EnableTwoFactorAuthByEmailInteractor extends BaseInteractor implements EnableTwoFactorAuthByEmailUseCase {

    /**
     * The only key, used by execute to store the callback and by run to read it back.
     */
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final UserRepository userRepository;
    private final Identity identity;

    @Inject
    public EnableTwoFactorAuthByEmailInteractor(MainThread mainThread, Executor executor,
                                                UserRepository userRepository, Identity identity) {
        super(mainThread, executor);
        this.userRepository = userRepository;
        this.identity = identity;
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
        // The identity is read once, before the try, so the email and token passed below come from
        // the same User.
        User user = identity.getIdentity();
        try {
            // The address is taken from the user record, so the caller cannot choose a different
            // one.
            userRepository.enableTwoFactorAuthByEmail(user.getEmail(), user.getAccessToken());
            getMainThread().post(() -> callback.enableTwoFactorAuthOk());
        } catch (RepositoryError error) {
            // The conversion to DomainError runs inside the posted lambda, so on the main thread.
            getMainThread().post(() -> callback.enableTwoFactorAuthError(
                    DomainErrorFactory.createFromRepositoryError(error)));
        }
    }
}
