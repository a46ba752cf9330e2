/*
 * Holds a ready-made description and a raw price. Only the price is formatted, through the given
 * currency collaborator, each time getStepPrice is called.
 */
package com.belbetec.belbetec.presentation.modules.park.viewmodels;

import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;

/**
 * One row of a parking's rate table: the time span it covers and its price.
 */
public class ParkingRateStepViewModel {

    private final String stepDescription;
    private final Money stepPrice;
    private final CurrencyCollaborator currencyCollaborator;

    public ParkingRateStepViewModel(String stepDescription, Money stepPrice, CurrencyCollaborator currencyCollaborator) {
        this.stepDescription = stepDescription;
        this.stepPrice = stepPrice;
        this.currencyCollaborator = currencyCollaborator;
    }

    public String getStepDescription() {
        return stepDescription;
    }

    /**
     * The currency symbol is added only here, so stepPrice stays a Money value until display.
     */
    public String getStepPrice() {
        return currencyCollaborator.getMoneyAmountFormattedWithSymbol(stepPrice);
    }
}
