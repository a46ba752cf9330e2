package com.belbetec.belbetec.presentation.modules.account;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;

/**
 * Presenter for the screen that turns on two factor authentication by email.
 */
public interface EnableTwoFactorAuthPresenter extends Presenter<EnableTwoFactorAuthPresenter.View> {
    void clickedEnable();

    interface View extends WaitForTask {
        void fillTwoFactorAuthInfoWithSendingEmail(String sendingEmail);
        void finishView();
    }
}
