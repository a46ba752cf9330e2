/*
 * The Callback gets either availability with an isPlusDriver flag or a plain unavailable signal.
 */
package com.belbetec.belbetec.domain.usecases.plusdriver;

public interface GetPlusDriverFeatureAvailabilityUseCase {

    void execute(Callback callback);

    interface Callback {
        void plusDriverFeatureIsAvailable(boolean isPlusDriver);

        void plusDriverFeatureUnavailable();
    }
}
