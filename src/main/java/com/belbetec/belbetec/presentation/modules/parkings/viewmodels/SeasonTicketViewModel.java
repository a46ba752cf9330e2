/*
 * Presents a season ticket from the ticket itself plus an optional promotional monthly price and
 * its conditions. Every price goes through perMonth: first the currency is formatted, then it is
 * wrapped in the per-month resource. isInPromo decides whether the promotional or the normal price
 * is the one to pay. The timetable text is delegated to a TimeTableViewModel built on each call.
 */
package com.belbetec.belbetec.presentation.modules.parkings.viewmodels;

import android.content.Context;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.entities.SeasonTicket;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;

/**
 * A season ticket a parking sells: name, timetable and monthly price, with a lower promotional
 * monthly price and its conditions while a promotion applies.
 */
public class SeasonTicketViewModel {

    private final SeasonTicket seasonTicket;
    private final Money promoPricePerMonth;
    private final String promoConditions;
    /**
     * Used for the per-month resource and passed on to TimeTableViewModel for the timetable text.
     */
    private final Context context;
    private final CurrencyCollaborator currencyCollaborator;

    /**
     * @param promoPricePerMonth null without promotion
     */
    public SeasonTicketViewModel(SeasonTicket seasonTicket, Money promoPricePerMonth, String promoConditions,
                                 Context context, CurrencyCollaborator currencyCollaborator) {
        this.seasonTicket = seasonTicket;
        this.promoPricePerMonth = promoPricePerMonth;
        this.promoConditions = promoConditions;
        this.context = context;
        this.currencyCollaborator = currencyCollaborator;
    }

    public Long getSeasonTicketId() {
        return seasonTicket.getIdd();
    }

    public String getName() {
        return seasonTicket.getName();
    }

    public String getTimeTable() {
        // A ticket open around the clock yields the single "open 24 hours" line instead of
        // intervals.
        return new TimeTableViewModel(context, seasonTicket.getTimeTableDetail()).getTimeTableFormattedOneLineForEachInterval();
    }

    public boolean isInPromo() {
        Money price = seasonTicket.getPricePerMonthMoney();
        // Only compares when Money.isComparable accepts the pair, and the promotion must be
        // strictly cheaper: a promo of 40 against 50 counts, 50 against 50 does not.
        return promoPricePerMonth != null && promoPricePerMonth.isComparable(price)
                && promoPricePerMonth.compareTo(price) < 0;
    }

    public String getPromoConditions() {
        return promoConditions;
    }

    public String getPromoPricePerMonth() {
        return perMonth(promoPricePerMonth);
    }

    public String getPricePerMonth() {
        return perMonth(seasonTicket.getPricePerMonthMoney());
    }

    /**
     * The monthly price the user will pay: the promotional one while in promotion.
     */
    public String getPriceMonthCalculatedForPromo() {
        return isInPromo() ? getPromoPricePerMonth() : getPricePerMonth();
    }

    private String perMonth(Money price) {
        // The currency-formatted amount is the format argument of the per-month string.
        return context.getString(R.string.price_per_month, currencyCollaborator.getMoneyAmountFormattedWithSymbol(price));
    }
}
