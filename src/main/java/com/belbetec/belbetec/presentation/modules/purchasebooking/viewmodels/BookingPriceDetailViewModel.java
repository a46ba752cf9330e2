/*
 * Holds a booking's total as Money and turns it into display text through the currency
 * collaborator's formatting with symbol, each time the total is asked for.
 */
package com.belbetec.belbetec.presentation.modules.purchasebooking.viewmodels;

import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;

/**
 * What a booking costs in total.
 */
public class BookingPriceDetailViewModel {

    private final Money totalPrice;
    private final CurrencyCollaborator currencyCollaborator;

    public BookingPriceDetailViewModel(Money totalPrice, CurrencyCollaborator currencyCollaborator) {
        this.totalPrice = totalPrice;
        this.currencyCollaborator = currencyCollaborator;
    }

    /**
     * Nothing is cached; each call formats the stored Money again.
     */
    public String getTotalPrice() {
        return currencyCollaborator.getMoneyAmountFormattedWithSymbol(totalPrice);
    }
}
