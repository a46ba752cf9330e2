/*
 * Contract for the email and password login: the screen reports login and password-recovery taps
 * with the raw typed text, and the presenter can prefill the email and password fields.
 */
package com.belbetec.belbetec.presentation.modules.auth;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;

/**
 * Presenter for the email and password login, with password recovery.
 */
public interface LoginPresenter extends Presenter<LoginPresenter.View> {
    void clickedLogin(String email, String password);
    void clickedRecoverPassword(String email);

    interface View extends WaitForTask {
        void fillEmail(String email);
        void fillPassword(String password);
    }
}
