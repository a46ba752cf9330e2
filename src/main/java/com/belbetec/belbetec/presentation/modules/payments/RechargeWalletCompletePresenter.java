/*
 * Declares the contract for the recharge-done screen. The view receives the recharged amount and
 * can end the recharge flow, and the presenter handles accept, close and back.
 */
package com.belbetec.belbetec.presentation.modules.payments;

import com.belbetec.belbetec.domain.entities.Money;
import com.belbetec.belbetec.presentation.modules.base.Presenter;

/**
 * Presenter for the wallet recharged confirmation.
 */
public interface RechargeWalletCompletePresenter extends Presenter<RechargeWalletCompletePresenter.View> {
    void onAcceptClicked();
    void onCloseClicked();
    void onBackPresed();

    interface View {
        void fillRechargeAmount(Money rechargeAmount);
        void finishRecharge();
    }
}
