package com.belbetec.belbetec.repository.validablemodels;

import com.belbetec.belbetec.domain.entities.CreditCard;

import javax.inject.Inject;

/**
 * A card needs its id, its last digits and a real expiry month and year.
 */
public class CreditCardValidator implements EntityValidator<CreditCard> {

    @Inject
    public CreditCardValidator() {
    }

    @Override
    public boolean isValid(CreditCard entity) {
        return entity != null
                && entity.getIdd() != null
                && ValidationChecks.hasText(entity.getLastNumbers())
                && entity.getExpirationMonth() != null
                && entity.getExpirationMonth() >= 1 && entity.getExpirationMonth() <= 12
                && entity.getExpirationYear() != null;
    }
}
