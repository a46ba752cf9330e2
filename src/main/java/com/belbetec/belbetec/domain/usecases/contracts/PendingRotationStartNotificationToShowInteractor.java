/*
 * Picks the next rotation stay that needs its start notice and reports its rotation's id. run
 * reads the current parkings from StayRepository and scans the rotation stays in list order,
 * asking KeyChainDataSource per stay whether the notice was stored as shown. It stores the first
 * unshown stay as shown and posts pendingNotification; if none is found it posts
 * notPendingNotification. The key-chain flag is the only state shared between calls, so each call
 * advances by at most one stay.
 */
package com.belbetec.belbetec.domain.usecases.contracts;

import com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSource;
import com.belbetec.belbetec.data.datasources.keychain.KeyChainDataSourceError;
import com.belbetec.belbetec.data.datasources.keychain.cachecriteria.NotNullCriteria;
import com.belbetec.belbetec.domain.entities.CurrentParkings;
import com.belbetec.belbetec.domain.entities.RotationStay;
import com.belbetec.belbetec.domain.executor.Executor;
import com.belbetec.belbetec.domain.executor.MainThread;
import com.belbetec.belbetec.domain.usecases.base.BaseInteractor;
import com.belbetec.belbetec.repository.StayRepository;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Looks among the current rotation stays for the first one whose start notice was not shown yet.
 * It is marked as shown before it is reported, so each stay is reported once.
 */
public class PendingRotationStartNotificationToShowInteractor extends BaseInteractor
        implements PendingRotationStartNotificationToShowUseCase {

    /**
     * Only the callback travels through the map; run reads it back under this same key.
     */
    private static final String PARAM_CALLBACK = "PARAM_CALLBACK";

    private final StayRepository stayRepository;
    private final KeyChainDataSource keyChainDataSource;

    @Inject
    public PendingRotationStartNotificationToShowInteractor(MainThread mainThread, Executor executor,
                                                            StayRepository stayRepository,
                                                            KeyChainDataSource keyChainDataSource) {
        super(mainThread, executor);
        this.stayRepository = stayRepository;
        this.keyChainDataSource = keyChainDataSource;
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
        RotationStay pendingStay = findRotationStayWithNoticePending();
        if (pendingStay != null) {
            // Marking comes before the post, so a call made right after this one already sees the
            // flag. With stays A (shown), B and C (not shown), successive calls report B, then C,
            // then notPendingNotification.
            markNoticeShowed(pendingStay);
            // The key-chain flag is keyed by the stay's own id, while the callback receives the id
            // of the stay's rotation.
            Long contractId = pendingStay.getRotation().getIdd();
            getMainThread().post(() -> callback.pendingNotification(contractId));
        } else {
            getMainThread().post(() -> callback.notPendingNotification());
        }
    }

    private RotationStay findRotationStayWithNoticePending() {
        CurrentParkings currentParkings = stayRepository.getCurrentParkings();
        // A missing parkings object or stay list counts as nothing pending, not as an error.
        if (currentParkings == null || currentParkings.getRotationStayList() == null) {
            return null;
        }
        for (RotationStay rotationStay : currentParkings.getRotationStayList()) {
            if (!isNoticeShowed(rotationStay)) {
                return rotationStay;
            }
        }
        return null;
    }

    private boolean isNoticeShowed(RotationStay rotationStay) {
        try {
            return keyChainDataSource.getRotationStartNotificationShowed(rotationStay.getIdd(), new NotNullCriteria());
        } catch (KeyChainDataSourceError e) {
            // Nothing stored for this stay: not shown yet.
            return false;
        }
    }

    private void markNoticeShowed(RotationStay rotationStay) {
        try {
            keyChainDataSource.saveRotationStartNotificationShowed(rotationStay.getIdd());
        } catch (KeyChainDataSourceError ignored) {
            // A failed save only means the notice may be shown once more.
        }
    }
}
