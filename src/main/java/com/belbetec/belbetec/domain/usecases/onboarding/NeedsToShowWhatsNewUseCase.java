/*
 * Declares the what's new check, answered by one of two callback methods.
 */
package com.belbetec.belbetec.domain.usecases.onboarding;

public interface NeedsToShowWhatsNewUseCase {

    void execute(Callback callback);

    interface Callback {
        void needsToShowWhatsNew();

        void noNeedToShowWhatsNew();
    }
}
