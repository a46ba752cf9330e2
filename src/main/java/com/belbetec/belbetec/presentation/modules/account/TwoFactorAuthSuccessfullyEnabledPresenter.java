package com.belbetec.belbetec.presentation.modules.account;

import com.belbetec.belbetec.presentation.modules.base.Presenter;

/**
 * Presenter for the two factor authentication enabled confirmation.
 */
public interface TwoFactorAuthSuccessfullyEnabledPresenter extends Presenter<TwoFactorAuthSuccessfullyEnabledPresenter.View> {
    void clickedFinish();

    interface View {
        void finishView();
    }
}
