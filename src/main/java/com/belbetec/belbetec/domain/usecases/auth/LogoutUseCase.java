package com.belbetec.belbetec.domain.usecases.auth;

/**
 * Ends the user session on this device and on the server.
 */
public interface LogoutUseCase {

    void execute(Callback callback);

    interface Callback {
        void logoutOk();
    }
}
