/*
 * Contract for the last registration step: the screen reports a create tap with the raw password
 * and the terms checkbox state, and a tap to open the terms; its view can close itself.
 */
package com.belbetec.belbetec.presentation.modules.auth;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;

/**
 * Presenter for the last registration step (password and terms).
 */
public interface RegistrationProcessPasswordPresenter extends Presenter<RegistrationProcessPasswordPresenter.View> {
    void clickCreateAccount(String password, boolean termsOfServiceAccepted);
    void clickedTermsOfService();

    interface View extends WaitForTask {
        void finishView();
    }
}
