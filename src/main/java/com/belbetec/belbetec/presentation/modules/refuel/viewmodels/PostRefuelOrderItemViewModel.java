/*
 * Keeps one order line's description and price. The price is formatted with its currency symbol by
 * the collaborator on every call, and nothing is cached.
 */
package com.belbetec.belbetec.presentation.modules.refuel.viewmodels;

import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;

/**
 * One line of a refuel order: what was served and its price.
 */
public class PostRefuelOrderItemViewModel {

    private final String description;
    private final Money price;
    private final CurrencyCollaborator currencyCollaborator;

    public PostRefuelOrderItemViewModel(String description, Money price, CurrencyCollaborator currencyCollaborator) {
        this.description = description;
        this.price = price;
        this.currencyCollaborator = currencyCollaborator;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        // The price goes to the collaborator as it is, null included; no empty check is made here.
        return currencyCollaborator.getMoneyAmountFormattedWithSymbol(price);
    }
}
