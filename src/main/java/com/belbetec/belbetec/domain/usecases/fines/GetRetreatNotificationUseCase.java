/*
 * Asynchronous read of one retreat notification by its Long id; Callback receives the notification
 * on success or a DomainError on failure.
 */
package com.belbetec.belbetec.domain.usecases.fines;

import com.belbetec.belbetec.domain.entities.RetreatNotification;
import com.belbetec.belbetec.domain.error.DomainError;

public interface GetRetreatNotificationUseCase {

    void execute(Long retreatNotificationId, Callback callback);

    interface Callback {
        void getRetreatNotificationOk(RetreatNotification retreatNotification);

        void getRetreatNotificationError(DomainError error);
    }
}
