/*
 * Contract for the security screen. onStart is separate from attach, so the state can be read each
 * time the screen starts. The view reports switch changes and gets the email, the switch state and
 * a close call.
 */
package com.belbetec.belbetec.presentation.modules.account;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;

/**
 * Presenter for the security screen (two factor authentication switch).
 */
public interface SecurityPresenter extends Presenter<SecurityPresenter.View> {
    void onStart();
    void switchTwoFactorAuthChange(boolean active);

    interface View extends WaitForTask {
        void fillTwoFactorAuthInfoWithSendingEmail(String sendingEmail);
        void fillTwoFactorAuthActive(boolean active);
        void finishView();
    }
}
