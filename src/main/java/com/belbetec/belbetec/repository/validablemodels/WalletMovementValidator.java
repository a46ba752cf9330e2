/*
 * Rejects a wallet movement when it is null, when it lacks an id, type or date, or when its money
 * lacks an amount or a non-blank currency.
 */
package com.belbetec.belbetec.repository.validablemodels;

import com.belbetec.belbetec.domain.entities.WalletMovement;

import javax.inject.Inject;

/**
 * A movement needs its id, its type, its date and its amount.
 */
public class WalletMovementValidator implements EntityValidator<WalletMovement> {

    @Inject
    public WalletMovementValidator() {
    }

    @Override
    public boolean isValid(WalletMovement entity) {
        return entity != null
                && entity.getIdd() != null
                && entity.getType() != null
                && entity.getDate() != null
                && ValidationChecks.isValidMoney(entity.getAmountMoney());
    }
}
