/*
 * Builds the two personalised texts for the booking-purchase-complete screen: a thank-you line
 * carrying the user's name, and a notice that the booking details were sent to the user's email
 * address.
 */
package com.belbetec.belbetec.presentation.modules.contracts.viewmodels;

import android.content.Context;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.User;

public class UserForBookingPurchaseCompleteViewModel {

    User user;
    Context context;

    public UserForBookingPurchaseCompleteViewModel(User user, Context context) {
        this.user = user;
        this.context = context;
    }

    public String getThanksToUser() {
        return context.getString(R.string.thanks_username, user.getName());
    }

    public String getEmailSentToUserInfo() {
        return context.getString(R.string.booking_details_email_send_to_user, user.getEmail());
    }
}
