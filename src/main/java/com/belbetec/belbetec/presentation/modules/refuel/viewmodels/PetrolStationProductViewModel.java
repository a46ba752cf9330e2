package com.belbetec.belbetec.presentation.modules.refuel.viewmodels;

import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.refuel.viewmodels.colaborator.PetrolStationProductTypeColaborator;

/**
 * One fuel product of a petrol station with its price per litre. Short names ("95") are shown
 * large on one line; longer names smaller, on two lines when there is no description.
 */
public class PetrolStationProductViewModel {

    private static final int SHORT_NAME_MAX_LENGTH = 3;
    private static final float SHORT_NAME_TEXT_SIZE = 24f;
    private static final float LONG_NAME_TEXT_SIZE = 14f;

    private final String productType;
    private final Money price;
    private final boolean petrolStationIsPrepaid;
    private final PetrolStationProductTypeColaborator petrolStationProductTypeColaborator;
    private final CurrencyCollaborator currencyCollaborator;

    /**
     * @param price                  per litre; null when the station does not publish it
     * @param petrolStationIsPrepaid the product can be bought in advance in the app
     */
    public PetrolStationProductViewModel(String productType, Money price, boolean petrolStationIsPrepaid,
                                         PetrolStationProductTypeColaborator petrolStationProductTypeColaborator,
                                         CurrencyCollaborator currencyCollaborator) {
        this.productType = productType;
        this.price = price;
        this.petrolStationIsPrepaid = petrolStationIsPrepaid;
        this.petrolStationProductTypeColaborator = petrolStationProductTypeColaborator;
        this.currencyCollaborator = currencyCollaborator;
    }

    public int getColorForProduct() {
        return petrolStationProductTypeColaborator.getColorForProduct(productType);
    }

    public String getName() {
        return petrolStationProductTypeColaborator.getName(productType);
    }

    public int getMaxLinesForName() {
        return showDescription() ? 1 : 2;
    }

    public float getTextSizeForName() {
        return getName().length() <= SHORT_NAME_MAX_LENGTH ? SHORT_NAME_TEXT_SIZE : LONG_NAME_TEXT_SIZE;
    }

    public String getDescription() {
        return petrolStationProductTypeColaborator.getDescription(productType);
    }

    public boolean showDescription() {
        return !getDescription().isEmpty();
    }

    public boolean hasPrice() {
        return price != null && price.getAmount() != null;
    }

    public String getPriceFormatted() {
        return currencyCollaborator.getMoneyAmountFormattedWithSymbol(price);
    }

    public boolean isPetrolStationIsPrepaid() {
        return petrolStationIsPrepaid;
    }
}
