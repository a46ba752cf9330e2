/*
 * Declares the contract of the welcome screen's presenter. Taps on login, registration and the two
 * social buttons come in, and activity results are handed on so that a provider's sign-in can
 * finish.
 */
package com.belbetec.belbetec.presentation.modules.auth;

import android.content.Intent;
import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;

/**
 * Presenter for the welcome screen: login, registration and social login.
 */
public interface TutorialPresenter extends Presenter<TutorialPresenter.View> {
    void clickedLogin();
    void clickedRegister();
    void onFacebookButtonTapped();
    void onGooglePlusButtonTapped();
    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface View extends WaitForTask {
        void showIbuxPartnerLogo();
    }
}
