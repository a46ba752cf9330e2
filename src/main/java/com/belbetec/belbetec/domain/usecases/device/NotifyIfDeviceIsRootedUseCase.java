/*
 * Asynchronous root check; the single Callback method carries the boolean result.
 */
package com.belbetec.belbetec.domain.usecases.device;

public interface NotifyIfDeviceIsRootedUseCase {

    void execute(Callback callback);

    interface Callback {
        void getDeviceRooted(boolean isRooted);
    }
}
