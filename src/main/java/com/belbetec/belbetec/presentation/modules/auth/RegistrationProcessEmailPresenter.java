/*
 * Contract for the email registration step: the screen reports a next tap with the typed email,
 * and its view can close itself once the flow leaves registration.
 */
package com.belbetec.belbetec.presentation.modules.auth;

import com.belbetec.belbetec.presentation.modules.base.Presenter;
import com.belbetec.belbetec.presentation.modules.base.WaitForTask;

/**
 * Presenter for the first registration step (email).
 */
public interface RegistrationProcessEmailPresenter extends Presenter<RegistrationProcessEmailPresenter.View> {
    void clickNext(String email);

    interface View extends WaitForTask {
        void finishView();
    }
}
