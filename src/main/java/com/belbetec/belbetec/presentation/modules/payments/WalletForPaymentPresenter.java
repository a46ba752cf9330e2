/*
 * Defines the contract for the payment widget that picks a wallet. The host first sets the cache
 * flag and then starts it in one of two modes: a fixed amount to pay, or a postpayment currency.
 * The user's taps on tiers, the wallet switch, the add-card action and retry come in through the
 * click methods. The host reads the chosen wallet id and recharge amount back through the getters
 * when it pays. The view answers through the status, footer and notify callbacks.
 */
package com.belbetec.belbetec.presentation.modules.payments;

import com.belbetec.belbetec.domain.entities.Currency;
import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.WalletForPaymentViewModel;
import com.belbetec.belbetec.ui.modules.payments.customviews.WalletForPaymentView;
import java.util.List;

/**
 * Presenter for the widget that picks the paying wallet and an optional recharge.
 */
public interface WalletForPaymentPresenter extends Presenter<WalletForPaymentPresenter.View> {
    /**
     * Starts the fixed-amount mode and loads the wallets. It clears any postpayment currency set
     * before.
     */
    void initWithAmountToPay(Money amountToPay);
    /**
     * Starts the postpayment mode, where only the currency has to match. It clears any amount set
     * before.
     */
    void initWithCurrencyForPostpayment(Currency currency);
    void clickedRechargeTier(Money amount);
    void clickedSelectedTierForRecharge();
    void clickedAddPayMethod();
    void clickedChangeSelectedWallet();
    void clickedRetry();
    /**
     * Returns null while no wallet is selected, for example before the first load or when the list
     * is empty.
     */
    Long getSelectedWalletId();
    /**
     * Returns null unless the user has picked a recharge tier for the current wallet.
     */
    Money getSelectedAmountForRecharge();
    void walletForPaymentButtonClicked();
    /**
     * The view calls this after it redraws its pay button, so the presenter can replay the last
     * footer state.
     */
    void payButtonChanged();
    /**
     * Read by the next wallet load. It must be set before either init method to take effect there.
     */
    void setAllowWalletsFromCache(boolean allowWalletsFromCache);

    interface View extends WaitForTask {
        void hideAllViews();
        void fillWalletInfo(WalletForPaymentViewModel walletForPaymentViewModel);
        void showChangeWalletButton();
        void hideChangeWalletButton();
        void fillRechargeTiers(List<Money> rechargeTiersList);
        void showInvalidWalletStatus();
        void showNotPayMethodStatus();
        void fillSelectedTier(String formattedTier);
        void showRecoverableError(String msgError);
        void notifyCanPay();
        void notifyCanPayWithRecharge();
        void notifyCanNotPay(WalletForPaymentView.NotCanPayReason notCanPayReason);
        void updateFooterStatus(FooterTransition footerTransition);
        void sendClickEventToListener();

        /**
         * Footer changes the widget animates.
         */
        enum FooterTransition {
            SHOW_PAY_BUTTON,
            SHOW_FAST_RECHARGE_VIEW,
            RECHARGE_TIER_SELECTED,
            RECHARGE_TIER_UNSELECTED
        }
    }
}
