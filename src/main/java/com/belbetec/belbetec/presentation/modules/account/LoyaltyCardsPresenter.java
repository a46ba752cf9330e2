/*
 * Contract for the loyalty cards screen. The view passes both card numbers on every edit and
 * reports Save and Back. The presenter fills the values, asks the view to start listening for
 * edits, turns Save on or off and closes the screen.
 */
package com.belbetec.belbetec.presentation.modules.account;

import com.belbetec.belbetec.presentation.modules.account.viewmodels.LoyaltyCardsViewModel;
import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;

/**
 * Presenter for the loyalty cards screen.
 */
public interface LoyaltyCardsPresenter extends Presenter<LoyaltyCardsPresenter.View> {
    void cardsNumbersChange(String renfeCardNumber, String crtmCardNumber);
    void clickedSave();
    void onBackPresed();

    interface View extends WaitForTask {
        void fillViewValues(LoyaltyCardsViewModel viewModel);
        /**
         * The presenter calls this only after fillViewValues, once the saved numbers are on
         * screen.
         */
        void initCardNumbersChangesListener();
        void enableSaveButton();
        void disableSaveButton();
        void finishView();
    }
}
