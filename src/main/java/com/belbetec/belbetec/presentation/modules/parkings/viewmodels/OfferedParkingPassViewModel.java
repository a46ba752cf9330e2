/*
 * Carries one offered parking pass from the caller to the screen. The id, name and description are
 * returned as given. The price is kept as Money and turned into text with its currency symbol by
 * the CurrencyCollaborator each time getPrice is called.
 */
package com.belbetec.belbetec.presentation.modules.parkings.viewmodels;

import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;

/**
 * A pack of parking passes a parking offers: name, description and price.
 */
public class OfferedParkingPassViewModel {

    /**
     * Boxed Long returned untouched, so whatever the caller passed, null included, reaches the
     * screen.
     */
    private final Long offeredParkingPassId;
    private final String name;
    private final String description;
    private final Money price;
    private final CurrencyCollaborator currencyCollaborator;

    public OfferedParkingPassViewModel(Long offeredParkingPassId, String name, String description, Money price,
                                       CurrencyCollaborator currencyCollaborator) {
        this.offeredParkingPassId = offeredParkingPassId;
        this.name = name;
        this.description = description;
        this.price = price;
        this.currencyCollaborator = currencyCollaborator;
    }

    public Long getOfferedParkingPassId() {
        return offeredParkingPassId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        // The currency symbol and amount format are chosen by the collaborator, not here.
        return currencyCollaborator.getMoneyAmountFormattedWithSymbol(price);
    }
}
