/*
 * Reports on the main thread whether the signed-in user holds a Plus Driver subscription. execute
 * packs the callback into a parameter map and hands it to BaseInteractor's background runner,
 * which calls run. run checks the feature flag, queries the repository with the user's access
 * token, posts a result and records the subscription status with the event tracker. When the
 * feature is off or the repository fails, the callback receives plusDriverFeatureUnavailable
 * instead.
 */
package com.belbetec.belbetec.domain.usecases.plusdriver;

import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.model.CustomFeatures;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.repository.PlusDriverRepository;
import com.belbetec.belbetec.repository.errors.RepositoryError;
import com.belbetec.belbetec.util.trackers.EventTracker;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class GetPlusDriverFeatureAvailabilityInteractor extends BaseInteractor implements GetPlusDriverFeatureAvailabilityUseCase {

    /**
     * Key under which execute stores the callback and run reads it back.
     */
    private static final String PARAM_CALLBACK = "param_callback";

    private PlusDriverRepository plusDriverRepository;
    private CustomFeatures customFeatures;
    private EventTracker eventTracker;
    private Identity identity;

    @Inject
    public GetPlusDriverFeatureAvailabilityInteractor(MainThread mainThread,
                                                      Executor bgExecutor,
                                                      PlusDriverRepository plusDriverRepository,
                                                      CustomFeatures customFeatures,
                                                      EventTracker eventTracker,
                                                      Identity identity) {

        super(mainThread, bgExecutor);
        this.plusDriverRepository = plusDriverRepository;
        this.customFeatures = customFeatures;
        this.eventTracker = eventTracker;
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

        // When the feature is disabled the repository is never called, and the tracker still
        // records the user as not a Plus Driver.
        if (customFeatures.isPlusDriverAvailable()) {
            getUserSubscriptionsAndNotify(callback);
        } else {
            notifyError(callback);
            trackUserSubscriptionStatus(false);
        }
    }

    private void getUserSubscriptionsAndNotify(Callback callback) {
        try {
            // Any non-empty subscription list counts as a Plus Driver: one or more subscriptions
            // give true and zero give false.
            boolean isPlusDriver = plusDriverRepository
                    .getPlusDriverSubscriptions(identity.getIdentity().getAccessToken())
                    .size() > 0;
            notifyOk(isPlusDriver, callback);

            // Tracking happens only on this success path, so when the repository throws, no status
            // is recorded.
            trackUserSubscriptionStatus(isPlusDriver);
        } catch (RepositoryError e) {
            notifyError(callback);
        }
    }

    private void trackUserSubscriptionStatus(boolean isPlusDriver) {
        eventTracker.updateUserIsPlusDriverPreference(isPlusDriver);
    }

    private void notifyOk(boolean isPlusDriver, Callback callback) {
        // Posting to the main thread keeps the callback off the background thread that run
        // executes on.
        getMainThread().post(() -> {
            callback.plusDriverFeatureIsAvailable(isPlusDriver);
        });
    }

    private void notifyError(Callback callback) {
        getMainThread().post(() -> {
            callback.plusDriverFeatureUnavailable();
        });
    }
}
