package com.belbetec.belbetec.repository.validablemodels;

import com.belbetec.belbetec.domain.entities.Wallet;

import javax.inject.Inject;

/**
 * A wallet needs its id, its balance and its country (which gives the payment gateway).
 */
public class WalletValidator implements EntityValidator<Wallet> {

    @Inject
    public WalletValidator() {
    }

    @Override
    public boolean isValid(Wallet entity) {
        return entity != null
                && entity.getIdd() != null
                && ValidationChecks.isValidMoney(entity.getMoneyAmount())
                && entity.getCountry() != null;
    }
}
