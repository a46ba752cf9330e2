package com.belbetec.belbetec.presentation.modules.auth;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;

/**
 * Presenter for the login step that asks for the two-factor code mailed to the user.
 */
public interface LoginWithTwoFactorAuthCodePresenter extends Presenter<LoginWithTwoFactorAuthCodePresenter.View> {
    void clickedNext(String twoFactorAuthCode);
    void clickedResendCode();

    interface View extends WaitForTask {
        void fillTwoFactorAuthInfoWithSendingEmail(String email);
        void clearTwoFactorAuthCodeView();
    }
}
