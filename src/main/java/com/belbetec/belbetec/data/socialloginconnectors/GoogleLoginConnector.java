package com.belbetec.belbetec.data.socialloginconnectors;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps the state of the Google sign-in session. No Google sign-in client is linked into the app,
 * so a session is never opened here and logout finds it disconnected.
 */
@Singleton
public class GoogleLoginConnector {

    private boolean connected;

    @Inject
    public GoogleLoginConnector() {
    }

    public boolean isConnected() {
        return connected;
    }

    public void disconnect() {
        connected = false;
    }
}
