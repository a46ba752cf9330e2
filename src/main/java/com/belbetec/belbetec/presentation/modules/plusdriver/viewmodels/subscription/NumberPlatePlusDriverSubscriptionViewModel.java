/*
 * Turns one number-plate subscription into the strings of its profile row: a title with the plate,
 * the yearly price, the next payment date and the next fines update date. The next payment is
 * worked out on each call from the start date and the current time through the personal view
 * model's anniversary helper; the other values are fixed when the row is built.
 */
package com.belbetec.belbetec.presentation.modules.plusdriver.viewmodels.subscription;

import android.content.Context;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.entities.ZonedDateTime;
import com.belbetec.belbetec.domain.entities.plusdriversubscription.PlusDriverSubscription;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;

import java.util.Date;

/**
 * A fines-alert subscription for one number plate. It renews every year on the anniversary of its
 * start, so the next payment is the first anniversary after now.
 */
public class NumberPlatePlusDriverSubscriptionViewModel {

    private final PlusDriverSubscription subscription;
    private final Money yearPrice;
    private final ZonedDateTime nextFinesUpdateDate;
    /**
     * Read only by showCancelButton; the profile presenter passes true.
     */
    private final boolean cancelable;
    private final Context context;
    private final CurrencyCollaborator currencyCollaborator;
    private final DateFormatColaborator dateFormatColaborator;

    public NumberPlatePlusDriverSubscriptionViewModel(PlusDriverSubscription subscription, Money yearPrice,
                                                      ZonedDateTime nextFinesUpdateDate, boolean cancelable,
                                                      Context context, CurrencyCollaborator currencyCollaborator,
                                                      DateFormatColaborator dateFormatColaborator) {
        this.subscription = subscription;
        this.yearPrice = yearPrice;
        this.nextFinesUpdateDate = nextFinesUpdateDate;
        this.cancelable = cancelable;
        this.context = context;
        this.currencyCollaborator = currencyCollaborator;
        this.dateFormatColaborator = dateFormatColaborator;
    }

    public PlusDriverSubscription getSubscription() {
        return subscription;
    }

    public String getTitle() {
        return context.getString(R.string.plus_driver_subscription_number_plate_title, subscription.getNumberPlate());
    }

    public String getSubscriptionYearPrice() {
        return context.getString(R.string.plus_driver_subscription_price_per_year,
                currencyCollaborator.getMoneyAmountFormattedWithSymbol(yearPrice));
    }

    public String getNextPaymentDateString() {
        // Each call uses the current time, so the shown date moves on a year once the anniversary
        // passes. With no start date the helper returns null, and that null is what gets
        // formatted.
        ZonedDateTime nextPayment = PersonalPlusDriverSubscriptionViewModel.nextAnniversary(subscription.getStartDate(), new Date());
        return context.getString(R.string.plus_driver_subscription_next_payment, dateFormatColaborator.formatLong(nextPayment));
    }

    /**
     * Not computed: the date given at construction, taken from the subscription.
     */
    public String getNextFinesUpdateDateString() {
        return context.getString(R.string.plus_driver_subscription_next_fines_update,
                dateFormatColaborator.formatLong(nextFinesUpdateDate));
    }

    public boolean showCancelButton() {
        return cancelable;
    }
}
