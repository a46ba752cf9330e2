package com.belbetec.belbetec.domain.usecases.contracts;

/**
 * Finds a started rotation whose start notice has not been shown yet.
 */
public interface PendingRotationStartNotificationToShowUseCase {

    void execute(Callback callback);

    interface Callback {
        void pendingNotification(Long contractId);

        void notPendingNotification();
    }
}
