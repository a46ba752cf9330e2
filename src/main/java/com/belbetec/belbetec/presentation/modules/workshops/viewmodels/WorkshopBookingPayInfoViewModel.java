/*
 * Holds the price lines of a workshop booking and turns them into display strings through the
 * CurrencyCollaborator. The overrun is shown and added to the total only when it is present and
 * positive. Otherwise, or when the two sums cannot be combined, the total is the base price alone.
 * Every field is final, so a new price needs a new instance.
 */
package com.belbetec.belbetec.presentation.modules.workshops.viewmodels;

import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.entities.WorkshopProduct;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;

/**
 * What the user pays for a workshop booking: the price of the service plus, when the workshop
 * found more work to do, the overrun. The total is their sum.
 */
public class WorkshopBookingPayInfoViewModel {

    private final WorkshopProduct workshopProduct;
    private final Money basePrice;
    private final Money overrunPrice;
    private final String overrunDescription;
    private final CurrencyCollaborator currencyCollaborator;

    /**
     * @param overrunPrice null when there is no overrun
     */
    public WorkshopBookingPayInfoViewModel(WorkshopProduct workshopProduct, Money basePrice, Money overrunPrice,
                                           String overrunDescription, CurrencyCollaborator currencyCollaborator) {
        this.workshopProduct = workshopProduct;
        this.basePrice = basePrice;
        this.overrunPrice = overrunPrice;
        this.overrunDescription = overrunDescription;
        this.currencyCollaborator = currencyCollaborator;
    }

    public String getWorkshopProductName() {
        return workshopProduct.getName();
    }

    public boolean showOverrun() {
        // The amount must be non-null and above zero, so an overrun of 0 shows no overrun line and
        // adds nothing to the total.
        return overrunPrice != null && overrunPrice.getAmount() != null && overrunPrice.getAmount() > 0;
    }

    public String getTotalPrice() {
        // Example: a base of 20 and a shown overrun of 5 that isComparable accepts give 25. When
        // there is no overrun, no base price, or isComparable refuses, the total is basePrice
        // unchanged.
        Money total = showOverrun() && basePrice != null && basePrice.isComparable(overrunPrice)
                ? basePrice.add(overrunPrice) : basePrice;
        return currencyCollaborator.getMoneyAmountFormattedWithSymbol(total);
    }

    public String getBasePrice() {
        return currencyCollaborator.getMoneyAmountFormattedWithSymbol(basePrice);
    }

    public String getOverrunDescription() {
        return overrunDescription;
    }

    public String getOverrunPrice() {
        return currencyCollaborator.getMoneyAmountFormattedWithSymbol(overrunPrice);
    }
}
