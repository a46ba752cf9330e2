/*
 * Builds a domain Money from the wire amount, currency and decimals; a null MoneyApi gives null,
 * while null fields inside it pass to Money unchanged.
 */
package com.belbetec.belbetec.data.datasources.api.entities.customtransformers.money;

import com.belbetec.belbetec.data.datasources.api.entities.MoneyApi;
import com.belbetec.belbetec.domain.entities.Money;

/**
 * API money to domain money. Null maps to null.
 */
public class MoneyApiToMoneyParser {

    public Money parse(MoneyApi moneyApi) {
        if (moneyApi == null) {
            return null;
        }
        return new Money(moneyApi.amount, moneyApi.currency, moneyApi.decimals);
    }
}
