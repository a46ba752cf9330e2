/*
 * Wraps one fine for a list cell and formats on each call: the publication date in the long
 * abbreviated form and the price as money with its symbol; organism and description pass through
 * unchanged.
 */
package com.belbetec.belbetec.presentation.modules.plusdriver.viewmodels;

import com.belbetec.belbetec.domain.entities.plusdriversubscription.PlusDriverFine;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;

/**
 * One fine of the fine list: when it was published, by whom, what for and its amount.
 */
public class PlusDriverFineCellViewModel {

    private final PlusDriverFine plusDriverFine;
    private final CurrencyCollaborator currencyCollaborator;
    private final DateFormatColaborator dateFormatColaborator;

    public PlusDriverFineCellViewModel(PlusDriverFine plusDriverFine, CurrencyCollaborator currencyCollaborator,
                                       DateFormatColaborator dateFormatColaborator) {
        this.plusDriverFine = plusDriverFine;
        this.currencyCollaborator = currencyCollaborator;
        this.dateFormatColaborator = dateFormatColaborator;
    }

    public String getPublicationDate() {
        // Formatted on every call, not cached; the cell shows only the publication date, not the
        // infraction date.
        return dateFormatColaborator.formatLongAbbreviated(plusDriverFine.getPublicationDate());
    }

    public String getOrganism() {
        return plusDriverFine.getOrganism();
    }

    public String getDescription() {
        return plusDriverFine.getDescription();
    }

    /**
     * Amount with the currency symbol, as the currency helper formats it.
     */
    public String getPrice() {
        return currencyCollaborator.getMoneyAmountFormattedWithSymbol(plusDriverFine.getPrice());
    }
}
