/*
 * Immutable holder of a user's two notification switches (email offers and ticket notifications)
 * and the language for mails, all set once in the constructor and only read afterwards; nothing is
 * checked, so the language may be null or empty.
 */
package com.belbetec.belbetec.presentation.modules.account.viewmodels;

/**
 * Notification preferences and mail language of the user.
 */
public class UserPreferencesViewModel {

    private final boolean isActiveEmailOffers;
    private final boolean isActiveTicketNotification;
    private final String emailLanguage;

    public UserPreferencesViewModel(boolean isActiveEmailOffers, boolean isActiveTicketNotification, String emailLanguage) {
        this.isActiveEmailOffers = isActiveEmailOffers;
        this.isActiveTicketNotification = isActiveTicketNotification;
        this.emailLanguage = emailLanguage;
    }

    public boolean isActiveEmailOffers() {
        return isActiveEmailOffers;
    }

    public boolean isActiveTicketNotification() {
        return isActiveTicketNotification;
    }

    public String getEmailLanguage() {
        return emailLanguage;
    }
}
