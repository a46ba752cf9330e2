/*
 * Takes only a Callback; the price arrives in getPriceOk and a failure arrives in getPriceError as
 * a DomainError.
 */
package com.belbetec.belbetec.domain.usecases.plusdriver;

import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.error.DomainError;

/**
 * Yearly price of a Plus Driver number-plate subscription.
 */
public interface GetPlusDriverNumberPlateSubscriptionPriceUseCase {

    void execute(Callback callback);

    interface Callback {
        void getPriceOk(Money pricePerYear);

        void getPriceError(DomainError error);
    }
}
