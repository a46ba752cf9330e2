/*
 * Contract for a wallet's auto recharge screen. The presenter fills the current values and the
 * offered choices. On save, the view hands back the switch state with the chosen amount and
 * threshold. enableAutoRecharge lets the presenter turn the switch back on.
 */
package com.belbetec.belbetec.presentation.modules.account;

import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.presentation.modules.account.viewmodels.AutoRechargeOptionsViewModel;
import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;
import com.belbetec.belbetec.presentation.modules.payments.viewmodels.AutoRechargeConfigViewModel;

/**
 * Presenter for the auto recharge configuration of a wallet.
 */
public interface AutoRechargePresenter extends Presenter<AutoRechargePresenter.View> {
    void onStart();
    void clickedBtnSaveAutoRecharge(boolean active, Money amount, Money threshold);

    interface View extends WaitForTask {
        void fillAutoRechargeValues(AutoRechargeConfigViewModel autoRechargeConfigViewModel, AutoRechargeOptionsViewModel autoRechargeOptionsViewModel);
        void finishView();
        void enableAutoRecharge();
    }
}
