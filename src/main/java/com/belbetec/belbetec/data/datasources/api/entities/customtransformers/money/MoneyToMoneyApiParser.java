/*
 * Copies a domain Money into a new MoneyApi, amount, currency and decimals, the reverse of
 * MoneyApiToMoneyParser, so a round trip through both keeps all three values; null gives null.
 */
package com.belbetec.belbetec.data.datasources.api.entities.customtransformers.money;

import com.belbetec.belbetec.data.datasources.api.entities.MoneyApi;
import com.belbetec.belbetec.domain.entities.Money;

/**
 * Domain money to API money. Null maps to null.
 */
public class MoneyToMoneyApiParser {

    public MoneyApi parse(Money money) {
        if (money == null) {
            return null;
        }
        MoneyApi moneyApi = new MoneyApi();
        moneyApi.amount = money.getAmount();
        moneyApi.currency = money.getCurrency();
        moneyApi.decimals = money.getDecimals();
        return moneyApi;
    }
}
