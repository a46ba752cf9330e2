package com.belbetec.belbetec.presentation.modules.account;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;

/**
 * Presenter for the account menu: greets the user and opens the account sub-screens.
 */
public interface AccountPresenter extends Presenter<AccountPresenter.View> {
    void onStart();
    void clickedMyUserData();
    void clickedSecurity();
    void clickedLoyaltyCards();
    void clickedLogout();

    interface View extends WaitForTask {
        void fillHelloUserLabel(String userName);
        void hideSpanishLoyaltyCardsOption();
    }
}
