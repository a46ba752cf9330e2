/*
 * Contract for the user preferences screen: the view reports start, the two switch changes and the
 * language picks. The presenter sends back the values, switch states, language choices and a close
 * request.
 */
package com.belbetec.belbetec.presentation.modules.account;

import com.belbetec.belbetec.presentation.modules.account.viewmodels.LanguageViewModel;
import com.belbetec.belbetec.presentation.modules.account.viewmodels.UserPreferencesViewModel;
import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;

import java.util.List;

/**
 * Presenter for the notification preferences and the email language.
 */
public interface UserPreferencesPresenter extends Presenter<UserPreferencesPresenter.View> {
    void onStart();
    void clickedLanguageForMails();
    /**
     * Position is an index into the list last passed to showLanguagesForMails.
     */
    void selectedLanguageForMails(int position);
    void changedCheckNews(boolean news);
    void changedCheckTicketNotifications(boolean ticketNotifications);

    interface View extends WaitForTask {
        void fillUserPreferencesValues(UserPreferencesViewModel userPreferencesViewModel);
        /**
         * The first argument says whether the switch can be toggled; the second is the value to
         * show.
         */
        void updateSwitchNews(boolean clickable, boolean news);
        void updateSwitchNotifications(boolean clickable, boolean notifications);
        void showLanguagesForMails(List<LanguageViewModel> languages);
        void finishView();
    }
}
