/*
 * Contract between the wallet screen and its presenter: the presenter receives the load trigger
 * and button clicks, and the View receives wallet and card data and toggles buttons. View extends
 * WaitForTask, which supplies the showWaitView and hideWaitView calls the presenter makes around
 * loading.
 */
package com.belbetec.belbetec.presentation.modules.payments;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.CreditCardViewModel;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.WalletViewModel;

public interface MyWalletPresenter extends Presenter<MyWalletPresenter.View> {

    void clickedAddCreditCard();

    void clickedRechargeWallet();

    /**
     * Starts loading the wallet; the click methods depend on that load having succeeded.
     */
    void onStart();

    void clickedShowAllMovements();

    void clickedChangeCoupon();

    void clickedAutoRecharge();

    void clickedInvoiceData();

    void clickedRechargeWithBankTicket();

    interface View extends WaitForTask {

        void fillWalletInfo(WalletViewModel walletViewModel);

        void fillDefaultCreditCardInfo(CreditCardViewModel defaultCreditCard);

        void finishView();

        void showAllMovevementButton(boolean canSeeEnterpriseExt);

        void hideChangeInvoiceDataButton();

        void showAddPaymentMethod();

        void showRechargeWithBankTicket();

        void hideRechargeWithBankTicket();
    }

}
