/*
 * Contract to read the user's loyalty cards, answered through the Callback with a List of
 * LoyaltyCard or a DomainError.
 */
package com.belbetec.belbetec.domain.usecases.account;

import com.belbetec.belbetec.domain.entities.LoyaltyCard;
import com.belbetec.belbetec.domain.error.DomainError;

import java.util.List;

public interface GetLoyaltyCardsUseCase {

    void execute(Callback callback);

    interface Callback {
        void getLoyaltyCardsOk(List<LoyaltyCard> loyaltyCards);

        void getLoyaltyCardsError(DomainError error);
    }
}
