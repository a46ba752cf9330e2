package com.belbetec.belbetec.presentation.modules.account;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;

/**
 * Presenter for the screen that explains two factor authentication before it is turned on.
 */
public interface EnableTwoFactorAuthInfoPresenter extends Presenter<EnableTwoFactorAuthInfoPresenter.View> {
    void clickedContinue();

    interface View extends WaitForTask {
        void fillTwoFactorAuthInfoWithSendingEmail(String sendingEmail);
        void finishView();
    }
}
