package com.belbetec.belbetec.domain.usecases.plusdriver;

import com.belbetec.belbetec.domain.entities.plusdriversubscription.PlusDriverSubscription;
import com.belbetec.belbetec.domain.error.DomainError;

/**
 * Subscribes a number plate to Plus Driver, paid from a wallet.
 */
public interface AddPlusDriverNumberPlateSubscriptionUseCase {

    void execute(String numberPlate, Long walletId, Callback callback);

    interface Callback {
        void addSubscriptionOk(PlusDriverSubscription subscription);

        void addSubscriptionError(DomainError error);
    }
}
