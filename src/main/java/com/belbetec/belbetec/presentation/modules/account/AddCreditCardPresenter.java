/*
 * Contract between the add-card screen and its presenter. The view reports each typed number and
 * the save tap with all card fields. The presenter answers with brand icons and pattern, the extra
 * holder fields, the wait view, and closing the screen.
 */
package com.belbetec.belbetec.presentation.modules.account;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.AddCreditCardViewModel;

/**
 * Presenter for the screen that adds a credit card to a wallet.
 */
public interface AddCreditCardPresenter extends Presenter<AddCreditCardPresenter.View> {
    void onStart();
    void updateCreditCardNumber(String cardNumber);
    void clickedImgPlaceToPay();
    void clickedSaveCard(String cardNumber, Integer expMonth, Integer expYear, String cvc, String cardholderPhone, String cardholderDocumentNumber);

    interface View extends WaitForTask {
        void refreshBrandIconsAndPattern(AddCreditCardViewModel viewModel);
        void finishAddCreditCard();
        void finishView();
        void showExtraInfoFields();
    }
}
