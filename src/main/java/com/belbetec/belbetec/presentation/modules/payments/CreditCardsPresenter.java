/*
 * Declares the contract between a wallet's card list screen and its presenter. The screen forwards
 * start, taps and the add result; the presenter fills the list, removes single rows and closes the
 * screen.
 */
package com.belbetec.belbetec.presentation.modules.payments;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.CreditCardViewModel;
import java.util.List;

/**
 * Presenter for the credit cards of a wallet.
 */
public interface CreditCardsPresenter extends Presenter<CreditCardsPresenter.View> {
    void onStart();
    void clickedAddCreditCard();
    /**
     * Positions index the list last filled, and the implementation ignores any position out of
     * range.
     */
    void clickedCreditCard(int position);
    void clickedDeleteCreditCard(int position);
    void creditCardAddedOk();

    interface View extends WaitForTask {
        void fillCreditCardsList(List<CreditCardViewModel> creditCardViewModels);
        void finishView();
        /**
         * Removes one row by index without refilling the whole list.
         */
        void deleteCreditCardFromList(int position);
    }
}
