/*
 * Contract to save loyalty-card numbers given as a map from card type to number; the Callback
 * reports success or a DomainError.
 */
package com.belbetec.belbetec.domain.usecases.account;

import com.belbetec.belbetec.domain.entities.LoyaltyCard;
import com.belbetec.belbetec.domain.error.DomainError;

import java.util.Map;

public interface SaveLoyaltyCardsUseCase {

    void execute(Map<LoyaltyCard.Type, String> numbers, Callback callback);

    interface Callback {
        void saveLoyaltyCardsOk();

        void saveLoyaltyCardsError(DomainError error);
    }
}
