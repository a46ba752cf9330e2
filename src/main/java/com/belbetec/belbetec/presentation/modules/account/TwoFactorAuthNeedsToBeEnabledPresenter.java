package com.belbetec.belbetec.presentation.modules.account;

import com.belbetec.belbetec.presentation.modules.base.Presenter;

/**
 * Presenter for the notice that two factor authentication must be enabled.
 */
public interface TwoFactorAuthNeedsToBeEnabledPresenter extends Presenter<TwoFactorAuthNeedsToBeEnabledPresenter.View> {
    void clickedEnable2fa();

    interface View {
        void fillTwoFactorAuthInfoWithSendingEmail(String email);
        void finishView();
    }
}
