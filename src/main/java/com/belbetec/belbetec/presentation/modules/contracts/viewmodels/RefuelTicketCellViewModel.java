/*
 * Turns a refuel ticket into cell texts: station name and address, product color and full name,
 * amount, expiry date, and whether the ticket is active now. Product values come from the
 * product-type collaborator, money from the currency collaborator and dates from the date
 * formatter, each fed from the ticket.
 */
package com.belbetec.belbetec.presentation.modules.contracts.viewmodels;

import com.belbetec.belbetec.data.datasources.time.LocalTimeDataSource;
import com.belbetec.belbetec.domain.entities.RefuelTicket;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;
import com.belbetec.belbetec.presentation.modules.refuel.viewmodels.colaborator.PetrolStationProductTypeColaborator;

import java.util.Date;

public class RefuelTicketCellViewModel implements ContractCellViewModel {
    private CurrencyCollaborator currencyCollaborator;
    private DateFormatColaborator dateFormatColaborator;
    private RefuelTicket refuelTicket;
    private LocalTimeDataSource localTimeDataSource;
    /**
     * All product-type values come through this collaborator: color, name and description.
     */
    private final PetrolStationProductTypeColaborator petrolStationProductTypeColaborator;

    public RefuelTicketCellViewModel(PetrolStationProductTypeColaborator petrolStationProductTypeColaborator,
                                     CurrencyCollaborator currencyCollaborator,
                                     DateFormatColaborator dateFormatColaborator,
                                     LocalTimeDataSource localTimeDataSource,
                                     RefuelTicket refuelTicket) {
        this.petrolStationProductTypeColaborator = petrolStationProductTypeColaborator;
        this.currencyCollaborator = currencyCollaborator;
        this.dateFormatColaborator = dateFormatColaborator;
        this.localTimeDataSource = localTimeDataSource;
        this.refuelTicket = refuelTicket;
    }

    public String getPetrolStationAddress() {
        return refuelTicket.getPetrolStation().getAddress();
    }

    public String getPetrolStationName() {
        return refuelTicket.getPetrolStation().getName();
    }

    public int getColorForProduct() {
        return petrolStationProductTypeColaborator.getColorForProduct(refuelTicket.getPetrolStationProductType());
    }

    public String getRefuelTicketAmountFormattedWithSymbolMinDecimals() {
        // Uses the minimal-decimals money format, unlike the full format used on the date-change
        // screen.
        return currencyCollaborator.getMoneyAmountFormattedWithSymbolMinDecimals(refuelTicket.getAmount());
    }

    public String getProductFullName() {
        // Joins name and description with a single space; an empty description still leaves the
        // trailing space.
        return petrolStationProductTypeColaborator.getName(refuelTicket.getPetrolStationProductType()) + " " +
                petrolStationProductTypeColaborator.getDescription(refuelTicket.getPetrolStationProductType());
    }

    public String getExpiresDate() {
        // The expiry date uses the short format, not the long day-name form used by the other
        // cells.
        return dateFormatColaborator.formatShort(refuelTicket.getExpirationDate());
    }

    @Override
    public boolean isActiveNow() {
        // Reads the current time from LocalTimeDataSource on each call, so the result can change
        // between calls.
        return refuelTicket.isActiveNow(new Date(localTimeDataSource.getCurrenTimeInMilis()));
    }
}
