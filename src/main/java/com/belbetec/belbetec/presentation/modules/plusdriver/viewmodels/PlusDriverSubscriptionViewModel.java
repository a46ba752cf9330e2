package com.belbetec.belbetec.presentation.modules.plusdriver.viewmodels;

import android.content.Context;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.plusdriversubscription.PlusDriverSubscription;
import com.belbetec.belbetec.presentation.modules.common.viewmodels.DateFormatColaborator;

/**
 * One subscription of the Plus Driver profile: what it covers and since when.
 */
public class PlusDriverSubscriptionViewModel {

    private final PlusDriverSubscription subscription;
    private final Context context;
    private final DateFormatColaborator dateFormatColaborator;

    public PlusDriverSubscriptionViewModel(PlusDriverSubscription subscription, Context context,
                                           DateFormatColaborator dateFormatColaborator) {
        this.subscription = subscription;
        this.context = context;
        this.dateFormatColaborator = dateFormatColaborator;
    }

    /**
     * The personal title, or the number-plate title with the plate.
     */
    public String getTitle() {
        if (subscription.getType() == PlusDriverSubscription.Type.NUMBER_PLATE) {
            return context.getString(R.string.plus_driver_subscription_number_plate_title, subscription.getNumberPlate());
        }
        return context.getString(R.string.plus_driver_subscription_personal_title);
    }

    /**
     * "Since" and the start date; empty without a start date.
     */
    public String getSinceDate() {
        if (subscription.getStartDate() == null) {
            return "";
        }
        return context.getString(R.string.since_date, dateFormatColaborator.formatLong(subscription.getStartDate()));
    }
}
