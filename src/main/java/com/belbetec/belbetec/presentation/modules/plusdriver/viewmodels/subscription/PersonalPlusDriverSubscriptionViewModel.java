/*
 * Turns the personal subscription into its profile row strings: a fixed title, the yearly price,
 * the next payment, the next points update and the next fines update. It also holds the
 * anniversary helper that both row types use for the next payment, computed from the start date
 * and the current time on each call.
 */
package com.belbetec.belbetec.presentation.modules.plusdriver.viewmodels.subscription;

import android.content.Context;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.domain.entities.ZonedDateTime;
import com.belbetec.belbetec.domain.entities.plusdriversubscription.PlusDriverSubscription;
import com.belbetec.belbetec.presentation.CurrencyCollaborator;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;

import java.util.Calendar;
import java.util.Date;

/**
 * The user's personal fines-alert subscription: fines of all the user's vehicles and the points
 * of the driving licence. It renews every year on the anniversary of its start.
 */
public class PersonalPlusDriverSubscriptionViewModel {

    private final PlusDriverSubscription subscription;
    private final Money yearPrice;
    private final ZonedDateTime nextFinesUpdateDate;
    /**
     * Only the personal row has a points date; the presenter fills it from the subscription's next
     * points request date.
     */
    private final ZonedDateTime nextPointsUpdateDate;
    private final boolean cancelable;
    private final Context context;
    private final CurrencyCollaborator currencyCollaborator;
    private final DateFormatColaborator dateFormatColaborator;

    public PersonalPlusDriverSubscriptionViewModel(PlusDriverSubscription subscription, Money yearPrice,
                                                   ZonedDateTime nextFinesUpdateDate,
                                                   ZonedDateTime nextPointsUpdateDate, boolean cancelable,
                                                   Context context, CurrencyCollaborator currencyCollaborator,
                                                   DateFormatColaborator dateFormatColaborator) {
        this.subscription = subscription;
        this.yearPrice = yearPrice;
        this.nextFinesUpdateDate = nextFinesUpdateDate;
        this.nextPointsUpdateDate = nextPointsUpdateDate;
        this.cancelable = cancelable;
        this.context = context;
        this.currencyCollaborator = currencyCollaborator;
        this.dateFormatColaborator = dateFormatColaborator;
    }

    public PlusDriverSubscription getSubscription() {
        return subscription;
    }

    public String getTitle() {
        // The title takes no plate or name argument, so it is the same text for every personal
        // subscription.
        return context.getString(R.string.plus_driver_subscription_personal_title);
    }

    public String getSubscriptionYearPrice() {
        return context.getString(R.string.plus_driver_subscription_price_per_year,
                currencyCollaborator.getMoneyAmountFormattedWithSymbol(yearPrice));
    }

    public String getNextPaymentDateString() {
        ZonedDateTime nextPayment = nextAnniversary(subscription.getStartDate(), new Date());
        return context.getString(R.string.plus_driver_subscription_next_payment, dateFormatColaborator.formatLong(nextPayment));
    }

    public String getNextPointsUpdateDateString() {
        return context.getString(R.string.plus_driver_subscription_next_points_update,
                dateFormatColaborator.formatLong(nextPointsUpdateDate));
    }

    public String getNextFinesUpdateDateString() {
        return context.getString(R.string.plus_driver_subscription_next_fines_update,
                dateFormatColaborator.formatLong(nextFinesUpdateDate));
    }

    public boolean showCancelButton() {
        return cancelable;
    }

    /**
     * First yearly anniversary of startDate that is after now, in the start date's time zone; null
     * without a start date.
     */
    static ZonedDateTime nextAnniversary(ZonedDateTime startDate, Date now) {
        // Either missing part returns null before Calendar is touched.
        if (startDate == null || startDate.getDate() == null) {
            return null;
        }
        // Without a zone the device's default zone is used, and that zone is also the one stored
        // in the result.
        Calendar calendar = startDate.getTimeZone() == null ? Calendar.getInstance() : Calendar.getInstance(startDate.getTimeZone());
        calendar.setTime(startDate.getDate());
        // The do-while adds at least one year, so a start still in the future gives its first
        // anniversary, not the start itself; after is strict, so an anniversary equal to now is
        // skipped. Example: a start 4 years and 2 months before now gets years 1 to 4, none after
        // now, then year 5, which is returned.
        do {
            calendar.add(Calendar.YEAR, 1);
        } while (!calendar.getTime().after(now));
        // The result carries the calendar's zone, the start's own or the default one.
        return new ZonedDateTime(calendar.getTime(), calendar.getTimeZone());
    }
}
