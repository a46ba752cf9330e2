/*
 * Changes the password in the background. execute puts both passwords and the callback into a map.
 * run reads them back, takes the user id and access token from the current identity and passes all
 * four to the repository. The outcome reaches the callback on the main thread, either
 * changePasswordOk or a DomainError built from the RepositoryError.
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
 * Changes the signed-in user's password; the server checks the current one.
 */
public class ChangePasswordInteractor extends BaseInteractor implements ChangePasswordUseCase {

    /**
     * Keys pairing each value execute stores with the value run reads; each key is used exactly
     * once on both sides.
     */
    private static final String PARAM_CURRENTPASSWORD = "PARAM_CURRENTPASSWORD";
    private static final String PARAM_NEWPASSWORD = "PARAM_NEWPASSWORD";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final UserRepository userRepository;
    private final Identity identity;

    @Inject
    public ChangePasswordInteractor(MainThread mainThread, Executor executor,
            UserRepository userRepository,
            Identity identity) {
        super(mainThread, executor);
        this.userRepository = userRepository;
        this.identity = identity;
    }

    @Override
    public void execute(String currentPassword, String newPassword, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_CURRENTPASSWORD, currentPassword);
        params.put(PARAM_NEWPASSWORD, newPassword);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        String currentPassword = (String) params.get(PARAM_CURRENTPASSWORD);
        String newPassword = (String) params.get(PARAM_NEWPASSWORD);
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        try {
            // The identity is read once inside the try, so the id and the token passed below come
            // from the same User object.
            User user = identity.getIdentity();
            userRepository.changePassword(user.getIdd(), currentPassword, newPassword, user.getAccessToken());
            // Posted only after the repository call returns without throwing; the cached identity
            // is left as it is.
            getMainThread().post(() -> callback.changePasswordOk());
        } catch (RepositoryError error) {
            // Unlike AcceptGdprConditionsInteractor, the conversion to DomainError runs inside the
            // posted lambda, so it happens on the main thread.
            getMainThread().post(() -> callback.changePasswordError(DomainErrorFactory.createFromRepositoryError(error)));
        }
    }
}
