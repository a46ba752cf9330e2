package com.belbetec.belbetec.presentation.modules.refuel.viewmodels;

import com.belbetec.belbetec.domain.entities.WalletMovement;
import com.belbetec.belbetec.domain.entities.ZonedDateTime;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;

import java.util.TimeZone;

/**
 * A post-refuel order as its wallet movement tells it: title, description, date and amount.
 */
public class PostRefuelOrderDetailViewModel {

    private final WalletMovement walletMovement;
    private final CurrencyCollaborator currencyCollaborator;
    private final DateFormatColaborator dateFormatColaborator;

    public PostRefuelOrderDetailViewModel(WalletMovement walletMovement, CurrencyCollaborator currencyCollaborator,
                                          DateFormatColaborator dateFormatColaborator) {
        this.walletMovement = walletMovement;
        this.currencyCollaborator = currencyCollaborator;
        this.dateFormatColaborator = dateFormatColaborator;
    }

    public String getTitle() {
        return walletMovement.getTitle();
    }

    public String getDescription() {
        return walletMovement.getDescription();
    }

    /**
     * Long date with time, in the device's time zone; empty without a date.
     */
    public String getDate() {
        if (walletMovement.getDate() == null) {
            return "";
        }
        return dateFormatColaborator.formatLongWithTime(new ZonedDateTime(walletMovement.getDate(), TimeZone.getDefault()));
    }

    /**
     * Amount with its currency symbol; empty without an amount.
     */
    public String getAmount() {
        if (walletMovement.getAmountMoney() == null) {
            return "";
        }
        return currencyCollaborator.getMoneyAmountFormattedWithSymbol(walletMovement.getAmountMoney());
    }
}
