/*
 * Declares the recharge-amount contract. The view reports a tier choice and a Next tap. The
 * presenter shows the current balance, the list of tiers and the chosen amount, shows or hides
 * waiting, and closes the view.
 */
package com.belbetec.belbetec.presentation.modules.payments;

import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.WalletViewModel;
import java.util.List;

/**
 * Presenter for choosing the amount of a wallet recharge.
 */
public interface SelectRechargeTierPresenter extends Presenter<SelectRechargeTierPresenter.View> {
    /**
     * Records the tier to recharge. Nothing is sent until clickedNext.
     */
    void clickedRechargeTier(Money amountToRecharge);
    void clickedNext();

    interface View extends WaitForTask {
        void fillCurrentBalance(WalletViewModel walletViewModel);
        void populateRechargeTiers(List<Money> rechargeTiers);
        void updateAmountToRechargeLabel(Money amountToRecharge);
        void finishView();
    }
}
