/*
 * Declares the contract for the recharge confirmation screen. The presenter refreshes the payment
 * card in onStart, opens the add-card and change-card screens, and performs the recharge. The view
 * shows the amount and either the card or an add-card button, toggles the recharge button and
 * shows wait states.
 */
package com.belbetec.belbetec.presentation.modules.payments;

import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.CreditCardViewModel;

/**
 * Presenter for recharging a wallet with its credit card.
 */
public interface RechargeWalletPresenter extends Presenter<RechargeWalletPresenter.View> {
    void onStart();
    void clickedAddPayMethod();
    void clickedChangePayMethod();
    void performRechargeWallet();

    interface View extends WaitForTask {
        void fillRechargeAmount(Money amount);
        void showCreditCardInfo(CreditCardViewModel creditCardViewModel);
        void showAddPayMethodButton();
        void hideButtonRecharge();
        void showButtonRecharge();
    }
}
