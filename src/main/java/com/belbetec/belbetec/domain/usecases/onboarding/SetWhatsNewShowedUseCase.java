/*
 * Declares the request to record the what's new screen as shown.
 */
package com.belbetec.belbetec.domain.usecases.onboarding;

public interface SetWhatsNewShowedUseCase {

    void execute(Callback callback);

    interface Callback {
        void setWhatsNewShowedOk();
    }
}
