/*
 * Declares the Ecuador welcome screen's presenter, which receives login and registration taps and
 * whose view needs no methods.
 */
package com.belbetec.belbetec.presentation.modules.auth;

import com.belbetec.belbetec.presentation.modules.base.Presenter;

/**
 * Presenter for the Ecuador welcome screen.
 */
public interface WelcomeEcuadorPresenter extends Presenter<WelcomeEcuadorPresenter.View> {
    void clickedLogin();
    void clickedRegister();

    interface View {
    }
}
