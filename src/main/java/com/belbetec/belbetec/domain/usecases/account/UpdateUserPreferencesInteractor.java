/*
 * Refreshes the event tracker's data about the signed-in user in the background, then tells the
 * caller it has finished. run performs two independent lookups in sequence, the privacy
 * preferences and then the user's mobes, and pushes each result to the EventTracker. Repository
 * failures are swallowed, so one failing lookup does not stop the other or the finish notice. The
 * callback only signals completion and carries no result or error.
 */
package com.belbetec.belbetec.domain.usecases.account;

import com.belbetec.belbetec.domain.entities.PagateliaMobe;
import com.belbetec.belbetec.domain.entities.PrivacyPreferences;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.repository.PagateliaRepository;
import com.belbetec.belbetec.repository.UserRepository;
import com.belbetec.belbetec.repository.errors.RepositoryError;
import com.belbetec.belbetec.util.trackers.EventTracker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class UpdateUserPreferencesInteractor extends BaseInteractor implements UpdateUserPreferencesUseCase {

    public static final String PARAM_CALLBACK = "PARAM_CALLBACK";
    private UserRepository userRepository;
    private PagateliaRepository pagateliaRepository;
    private Identity identity;
    private EventTracker eventTracker;

    @Inject
    public UpdateUserPreferencesInteractor(MainThread mainThread, Executor executor, UserRepository userRepository, PagateliaRepository pagateliaRepository, Identity identity, EventTracker eventTracker) {
        super(mainThread, executor);
        this.userRepository = userRepository;
        this.pagateliaRepository = pagateliaRepository;
        this.identity = identity;
        this.eventTracker = eventTracker;
    }

    @Override
    public void execute(Callback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put(PARAM_CALLBACK, callback);
        runOnBackground(params);
    }

    @Override
    public void run(Map<String, Object> parameters) {
        Callback callback = (Callback) parameters.get(PARAM_CALLBACK);
        // Fixed order on the same background call: privacy preferences first, then the mobes flag,
        // then the finish notice.
        this.updateUserPrivacyPreferencesOnTracker();
        this.updateUserHasViatInfoOnTracker();
        notifyFinish(callback);
    }


    /**
     * On a RepositoryError the tracker's privacy values are left as they were, and the failure is
     * not reported to the callback.
     */
    private void updateUserPrivacyPreferencesOnTracker() {
        try {
            // The three advertising flags are forwarded to the tracker unchanged, in the order the
            // tracker method takes them.
            PrivacyPreferences privacyPreferences = userRepository.getPrivacyPreferencesFast(identity.getIdentity().getAccessToken());
            eventTracker.updateUserPrivacyPreferences(privacyPreferences.getSendAdvertisingNotifications(),
                    privacyPreferences.getProfileForAdvertising(),
                    privacyPreferences.getShareAdvertisingDataWithThirdParties());
        } catch (RepositoryError ignored) {
        }
    }

    private void updateUserHasViatInfoOnTracker() {
        try {
            List<PagateliaMobe> myMobes = pagateliaRepository.getMyMobes(identity.getIdentity().getAccessToken());
            // A null list and an empty list both count as having no mobes; for example, an empty
            // list gives false and a list with one entry gives true.
            boolean hasMobes = myMobes != null && !myMobes.isEmpty();
            eventTracker.updateUserHasViatPreference(hasMobes);
        } catch (RepositoryError ignored) {
        }
    }

    /**
     * Posts completion to the main thread; run calls this after both updates whether or not they
     * succeeded.
     */
    public void notifyFinish(final Callback callback) {
        getMainThread().post(() -> callback.privacyPreferencesUpdateFinish());
    }
}
