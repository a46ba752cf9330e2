/*
 * Sends three advertising consent flags with the current access token on a background thread and
 * returns the PrivacyPreferences the repository reports. execute puts the flags and the callback
 * into a map. run casts the flags back to Boolean, so a null flag reaches the repository as null
 * rather than false. Success, or a DomainError converted from the RepositoryError, is posted to
 * the callback on the main thread.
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

/**
 * Sends the three advertising consents and reports the preferences the server keeps.
 */
public class EditPrivacyPreferencesInteractor extends BaseInteractor implements EditPrivacyPreferencesUseCase {

    /**
     * Keys shared by execute and run; renaming one side alone would make run read null.
     */
    private static final String PARAM_SEND_ADVERTISING_NOTIFICATIONS = "PARAM_SEND_ADVERTISING_NOTIFICATIONS";
    private static final String PARAM_PROFILE_FOR_ADVERTISING = "PARAM_PROFILE_FOR_ADVERTISING";
    private static final String PARAM_SHARE_ADVERTISING_DATA_WITH_THIRD_PARTIES = "PARAM_SHARE_ADVERTISING_DATA_WITH_THIRD_PARTIES";
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final UserRepository userRepository;
    private final Identity identity;

    @Inject
    public EditPrivacyPreferencesInteractor(MainThread mainThread, Executor executor, UserRepository userRepository, Identity identity) {
        super(mainThread, executor);
        this.userRepository = userRepository;
        this.identity = identity;
    }

    @Override
    public void execute(Boolean sendAdvertisingNotifications, Boolean profileForAdvertising, Boolean shareAdvertisingDataWithThirdParties, Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_SEND_ADVERTISING_NOTIFICATIONS, sendAdvertisingNotifications);
        params.put(PARAM_PROFILE_FOR_ADVERTISING, profileForAdvertising);
        params.put(PARAM_SHARE_ADVERTISING_DATA_WITH_THIRD_PARTIES, shareAdvertisingDataWithThirdParties);
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> params) {
        // Kept as Boolean rather than unboxed to boolean, so a null value does not throw at this
        // point.
        Boolean sendAdvertisingNotifications = (Boolean) params.get(PARAM_SEND_ADVERTISING_NOTIFICATIONS);
        Boolean profileForAdvertising = (Boolean) params.get(PARAM_PROFILE_FOR_ADVERTISING);
        Boolean shareAdvertisingDataWithThirdParties = (Boolean) params.get(PARAM_SHARE_ADVERTISING_DATA_WITH_THIRD_PARTIES);
        Callback callback = (Callback) params.get(PARAM_CALLBACK);
        try {
            // The flags go in the same order as execute's parameters, and the access token goes
            // last.
            PrivacyPreferences result = userRepository.editPrivacyPreferences(sendAdvertisingNotifications,
                    profileForAdvertising, shareAdvertisingDataWithThirdParties, identity.getIdentity().getAccessToken());
            // The repository's PrivacyPreferences object is forwarded unchanged.
            notifyOk(callback, result);
        } catch (RepositoryError error) {
            // The RepositoryError is converted on the worker thread, before posting to the main
            // thread.
            notifyError(callback, DomainErrorFactory.createFromRepositoryError(error));
        }
    }

    private void notifyOk(Callback callback, PrivacyPreferences result) {
        getMainThread().post(() -> callback.editPrivacyPreferencesOk(result));
    }

    /**
     * Both helpers post through MainThread, so the callback runs on the UI thread.
     */
    private void notifyError(Callback callback, DomainError error) {
        getMainThread().post(() -> callback.editPrivacyPreferencesError(error));
    }
}
