/*
 * Contract for requesting an email change. The view sends the new address. The presenter fills in
 * the current email through ChangeEmailViewModel, drives the wait view and closes the screen.
 */
package com.belbetec.belbetec.presentation.modules.account;

import com.belbetec.belbetec.presentation.modules.account.viewmodels.ChangeEmailViewModel;
import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;

/**
 * Presenter for the request to change the user email.
 */
public interface RequestChangeEmailPresenter extends Presenter<RequestChangeEmailPresenter.View> {
    void clickedChangeEmail(String newEmail);

    interface View extends WaitForTask {
        void populateCurrentEmail(ChangeEmailViewModel changeEmailViewModel);
        void finishView();
    }
}
