/*
 * Contract for the change password screen: the view passes all three typed fields on submit, and
 * the presenter closes it through finishView when done.
 */
package com.belbetec.belbetec.presentation.modules.account;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;

/**
 * Presenter for the change password screen.
 */
public interface ChangePasswordPresenter extends Presenter<ChangePasswordPresenter.View> {
    void clickedChangedPassword(String currentPassword, String newPassword, String newPasswordConfirmation);

    interface View extends WaitForTask {
        void finishView();
    }
}
