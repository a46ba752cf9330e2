package com.belbetec.belbetec.presentation.modules.account;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;

/**
 * Presenter for the screen that disables two factor authentication with a mailed code.
 */
public interface DisableTwoFactorAuthPresenter extends Presenter<DisableTwoFactorAuthPresenter.View> {
    void clickedNext(String code);
    void clickedResendCode();

    interface View extends WaitForTask {
        void fillTwoFactorAuthInfoWithSendingEmail(String email);
        void finishView();
        void clearTwoFactorAuthCodeView();
    }
}
