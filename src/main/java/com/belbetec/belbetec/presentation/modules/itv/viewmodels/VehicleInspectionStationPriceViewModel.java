/*
 * Formats the price parts of a vehicle inspection booking for display. The total, the price
 * without commission and the user commission each go through the currency collaborator with a
 * symbol. It also checks whether any commission applies.
 */
package com.belbetec.belbetec.presentation.modules.itv.viewmodels;

import com.belbetec.belbetec.domain.entities.VehicleInspectionBooking;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;

public class VehicleInspectionStationPriceViewModel {

    private VehicleInspectionBooking vehicleInspectionBooking;

    private CurrencyCollaborator currencyCollaborator;

    public VehicleInspectionStationPriceViewModel(
            VehicleInspectionBooking vehicleInspectionBooking,
            CurrencyCollaborator currencyCollaborator) {
        this.vehicleInspectionBooking = vehicleInspectionBooking;
        this.currencyCollaborator = currencyCollaborator;
    }

    /**
     * True only for a non-null amount above zero, so both 0 and null give false. The null check
     * must come first because the second comparison unboxes the amount. The booking's user
     * commission and its quantity must themselves be non-null.
     */
    public boolean hasCommission() {
        return vehicleInspectionBooking.getUserCommission().getUserCommissionQty().getAmount()
                != null
                &&
                vehicleInspectionBooking.getUserCommission().getUserCommissionQty().getAmount()
                    > 0;
    }

    public String getTotalPrice() {
        return currencyCollaborator.getMoneyAmountFormattedWithSymbol(
                vehicleInspectionBooking.getFinalPrice());
    }

    public String getPriceWithNoCommission() {
        return currencyCollaborator.getMoneyAmountFormattedWithSymbol(
                vehicleInspectionBooking.getPriceWithNoCommission());
    }

    /**
     * Formats the commission quantity even when hasCommission is false.
     */
    public String getCommission() {
        return currencyCollaborator.getMoneyAmountFormattedWithSymbol(
                vehicleInspectionBooking.getUserCommission().getUserCommissionQty());
    }
}
