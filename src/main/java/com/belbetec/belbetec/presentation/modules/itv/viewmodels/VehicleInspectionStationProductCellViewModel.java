/*
 * Formats one product row from the values given at construction: the product entity, an optional
 * station price and a payment description. Both prices are formatted by the CurrencyCollaborator,
 * and the struck-through price appears only when showOriginalPrice allows it.
 */
package com.belbetec.belbetec.presentation.modules.itv.viewmodels;

import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.entities.VehicleInspectionStationProduct;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;

/**
 * One inspection product of a station: its online price and, when booking online is cheaper, the
 * station's own price struck through.
 */
public class VehicleInspectionStationProductCellViewModel {

    private final VehicleInspectionStationProduct product;
    private final Money originalPrice;
    private final String description;
    private final CurrencyCollaborator currencyCollaborator;

    /**
     * @param originalPrice the price at the station; may be null
     */
    public VehicleInspectionStationProductCellViewModel(VehicleInspectionStationProduct product,
                                                        Money originalPrice, String description,
                                                        CurrencyCollaborator currencyCollaborator) {
        this.product = product;
        this.originalPrice = originalPrice;
        this.description = description;
        this.currencyCollaborator = currencyCollaborator;
    }

    public String getOnlinePrice() {
        return currencyCollaborator.getMoneyAmountFormattedWithSymbol(product.getPrice());
    }

    public boolean showOriginalPrice() {
        Money onlinePrice = product.getPrice();
        // All four values must be present and the station price strictly higher. For example, 30
        // against an online 25 shows the station price, while 25 against 25 does not.
        return originalPrice != null && originalPrice.getAmount() != null
                && onlinePrice != null && onlinePrice.getAmount() != null
                && originalPrice.getAmount() > onlinePrice.getAmount();
    }

    public String getOriginalPrice() {
        // originalPrice can be null here; showOriginalPrice tells whether this text is used.
        return currencyCollaborator.getMoneyAmountFormattedWithSymbol(originalPrice);
    }

    public String getName() {
        return product.getName();
    }

    public String getDescription() {
        // A null description becomes an empty string, so the row never gets null text.
        return description == null ? "" : description;
    }
}
