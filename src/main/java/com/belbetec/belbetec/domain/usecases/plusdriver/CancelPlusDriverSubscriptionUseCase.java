package com.belbetec.belbetec.domain.usecases.plusdriver;

import com.belbetec.belbetec.domain.error.DomainError;

/**
 * Cancels one of the current user's Plus Driver subscriptions.
 */
public interface CancelPlusDriverSubscriptionUseCase {

    void execute(Long subscriptionId, Callback callback);

    interface Callback {
        void cancelSubscriptionOk();

        void cancelSubscriptionError(DomainError error);
    }
}
