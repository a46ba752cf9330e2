/*
 * Wraps one fine for its detail screen and formats on each call: the infraction date with its
 * time, the publication date in the long abbreviated form and the price with its currency symbol;
 * the other fields pass through.
 */
package com.belbetec.belbetec.presentation.modules.plusdriver.viewmodels;

import com.belbetec.belbetec.domain.entities.plusdriversubscription.PlusDriverFine;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;

/**
 * Detail of a fine: vehicle, organism, file number, dates of the infraction and of its
 * publication, description and amount.
 */
public class PlusDriverFineViewModel {

    private final PlusDriverFine plusDriverFine;
    private final CurrencyCollaborator currencyCollaborator;
    private final DateFormatColaborator dateFormatColaborator;

    public PlusDriverFineViewModel(PlusDriverFine plusDriverFine, CurrencyCollaborator currencyCollaborator,
                                   DateFormatColaborator dateFormatColaborator) {
        this.plusDriverFine = plusDriverFine;
        this.currencyCollaborator = currencyCollaborator;
        this.dateFormatColaborator = dateFormatColaborator;
    }

    public String getNumberPlate() {
        return plusDriverFine.getNumberPlate();
    }

    public String getOrganism() {
        return plusDriverFine.getOrganism();
    }

    /**
     * Same format as the list cell uses, so both screens show this date alike.
     */
    public String getPublicationDate() {
        return dateFormatColaborator.formatLongAbbreviated(plusDriverFine.getPublicationDate());
    }

    /**
     * The expedient number is the fine's file number; both names refer to the same field.
     */
    public String getExpedientNumber() {
        return plusDriverFine.getFileNumber();
    }

    public String getDescription() {
        return plusDriverFine.getDescription();
    }

    /**
     * The infraction date is the fine's getDate value and, unlike the publication date, is shown
     * with its time.
     */
    public String getInfractionDate() {
        return dateFormatColaborator.formatLongWithTime(plusDriverFine.getDate());
    }

    public String getPrice() {
        return currencyCollaborator.getMoneyAmountFormattedWithSymbol(plusDriverFine.getPrice());
    }
}
