/*
 * Loads the signed-in user's privacy preferences from the server. execute puts the callback into a
 * parameter map for runOnBackground; run asks the UserRepository with the current access token and
 * hands the PrivacyPreferences or a DomainError to notifyOk or notifyError, which post the
 * callback through getMainThread().
 */
package com.belbetec.belbetec.domain.usecases.account;

import com.belbetec.belbetec.domain.entities.PrivacyPreferences;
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

public class GetPrivacyPreferencesInteractor extends BaseInteractor implements GetPrivacyPreferencesUseCase {

    /**
     * Sole map key, written by execute and read by run.
     */
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final UserRepository userRepository;
    private final Identity identity;

    @Inject
    public GetPrivacyPreferencesInteractor(MainThread mainThread, Executor executor, UserRepository userRepository, Identity identity) {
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
        try {
            // Fresh: the settings screen shows what the server holds now, not the one-day cache.
            PrivacyPreferences result = userRepository.getPrivacyPreferencesFresh(identity.getIdentity().getAccessToken());
            // Reached only when the fresh read returns without a RepositoryError; the result is
            // not checked for null here.
            notifyOk(callback, result);
        } catch (RepositoryError error) {
            // The repository failure becomes a DomainError before posting, so the callback only
            // ever receives DomainError.
            notifyError(callback, DomainErrorFactory.createFromRepositoryError(error));
        }
    }

    /**
     * Both notify helpers capture their arguments in a lambda; the callback runs later, when the
     * posted task runs.
     */
    private void notifyOk(Callback callback, PrivacyPreferences result) {
        getMainThread().post(() -> callback.getPrivacyPreferencesOk(result));
    }

    private void notifyError(Callback callback, DomainError error) {
        getMainThread().post(() -> callback.getPrivacyPreferencesError(error));
    }
}
