/*
 * Login screen contract: the screen reports a login tap with email and password and a recovery
 * tap; its view adds nothing to WaitForTask.
 */
package com.belbetec.belbetec.presentation.modules.auth;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;

/**
 * Presenter for the Ecuador login.
 */
public interface LoginEcuadorPresenter extends Presenter<LoginEcuadorPresenter.View> {
    void clikedLogin(String email, String password);
    void clickedRecover();

    interface View extends WaitForTask {
    }
}
