/*
 * Saves the email and push switches and the mail language on a background thread. It posts the
 * UserPreferences the repository returns, or a converted DomainError, to the callback on the main
 * thread. execute autoboxes the two primitive booleans into the map, and run reads them back as
 * Boolean.
 */
package com.belbetec.belbetec.domain.usecases.account;

import com.belbetec.belbetec.domain.entities.UserPreferences;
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
 * Saves whether the user gets offers by email and ticket notifications by push, and the language of
 * their mails.
 */
public class EditUserPreferencesInteractor extends BaseInteractor implements EditUserPreferencesUseCase {

    /**
     * Keys linking each value put in by execute to its read in run.
     */
    private static final String PARAM_EMAILENABLED = "PARAM_EMAILENABLED";
    private static final String PARAM_PUSHENABLED = "PARAM_PUSHENABLED";
    private static final String PARAM_LANGUAGE = "PARAM_LANGUAGE";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final UserRepository userRepository;
    private final Identity identity;

    @Inject
    public EditUserPreferencesInteractor(MainThread mainThread, Executor executor,
            UserRepository userRepository,
            Identity identity) {
        super(mainThread, executor);
        this.userRepository = userRepository;
        this.identity = identity;
    }

    @Override
    public void execute(boolean emailEnabled, boolean pushEnabled, String language, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_EMAILENABLED, emailEnabled);
        params.put(PARAM_PUSHENABLED, pushEnabled);
        params.put(PARAM_LANGUAGE, language);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        Boolean emailEnabled = (Boolean) params.get(PARAM_EMAILENABLED);
        Boolean pushEnabled = (Boolean) params.get(PARAM_PUSHENABLED);
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        try {
            UserPreferences userPreferences = userRepository.editUserPreferences(emailEnabled, pushEnabled,
                    (String) params.get(PARAM_LANGUAGE), identity.getIdentity().getAccessToken());
            getMainThread().post(() -> callback.editUserPreferencesOk(userPreferences));
        } catch (RepositoryError error) {
            // As in ChangePasswordInteractor, the conversion runs inside the posted lambda, so on
            // the main thread.
            getMainThread().post(() -> callback.editUserPreferencesError(DomainErrorFactory.createFromRepositoryError(error)));
        }
    }
}
