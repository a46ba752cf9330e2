package com.belbetec.belbetec.domain.usecases.plusdriver;

import com.belbetec.belbetec.domain.entities.plusdriversubscription.PlusDriverSubscription;
import com.belbetec.belbetec.domain.error.DomainError;

import java.util.List;

/**
 * The current user's Plus Driver subscriptions.
 */
public interface GetPlusDriverSubscriptionsUseCase {

    void execute(Callback callback);

    interface Callback {
        /**
         * Never null; empty when the user has no subscription.
         */
        void getPlusDriverSubscriptionsOk(List<PlusDriverSubscription> subscriptions);

        void getPlusDriverSubscriptionsError(DomainError error);
    }
}
