/*
 * Declares an action whose Callback hears only that it finished, with no result and no error path.
 */
package com.belbetec.belbetec.domain.usecases.account;

public interface UpdateUserPreferencesUseCase {

    void execute(Callback callback);

    interface Callback {
        void privacyPreferencesUpdateFinish();
    }
}
