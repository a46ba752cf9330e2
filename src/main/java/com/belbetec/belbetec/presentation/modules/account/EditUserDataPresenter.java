package com.belbetec.belbetec.presentation.modules.account;

import com.belbetec.belbetec.presentation.modules.account.viewmodels.EditUserDataViewModel;
import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;

/**
 * Presenter for the screen that edits the signed-in user's name, last name, phone and postal code.
 */
public interface EditUserDataPresenter extends Presenter<EditUserDataPresenter.View> {
    void clickedSave(String name, String lastName, String phone, String postalCode);
    void clickedChangePassword();
    void clickedChangeEmail();

    interface View extends WaitForTask {
        void fillUserData(EditUserDataViewModel editUserDataViewModel);
        void finishView();
    }
}
