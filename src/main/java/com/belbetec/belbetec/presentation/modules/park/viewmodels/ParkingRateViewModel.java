/*
 * Keeps the step rows as given and adds a whole-day row built from a string resource and the
 * full-day price. The price is formatted on each call through the collaborator passed in. The day
 * row is not part of getRateSteps and is read only through its own two getters.
 */
package com.belbetec.belbetec.presentation.modules.park.viewmodels;

import android.content.Context;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;

import java.util.ArrayList;
import java.util.List;

/**
 * The rate table of a parking: its steps and, as last row, the price of a whole day.
 */
public class ParkingRateViewModel {

    private final List<ParkingRateStepViewModel> rateSteps;
    private final Money fullDayPrice;
    private final Context context;
    private final CurrencyCollaborator currencyCollaborator;

    public ParkingRateViewModel(List<ParkingRateStepViewModel> rateSteps, Money fullDayPrice, Context context,
                                CurrencyCollaborator currencyCollaborator) {
        // A null list becomes empty so callers can iterate without a check; a non-null list is
        // kept as passed.
        this.rateSteps = rateSteps == null ? new ArrayList<>() : rateSteps;
        this.fullDayPrice = fullDayPrice;
        this.context = context;
        this.currencyCollaborator = currencyCollaborator;
    }

    public List<ParkingRateStepViewModel> getRateSteps() {
        return rateSteps;
    }

    public String getFullDayDescription() {
        return context.getString(R.string.parking_rate_full_day);
    }

    public String getFullDayPrice() {
        // Uses the same collaborator as the step rows, so the day price is written in the same
        // money format.
        return currencyCollaborator.getMoneyAmountFormattedWithSymbol(fullDayPrice);
    }
}
