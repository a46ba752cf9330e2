// Stand-in for the Facebook SDK's CallbackManager (com.facebook.CallbackManager), which no
// reachable registry serves in a form that runs offline. It passes the login screen's result to
// the callback registered with LoginManager.
package com.facebook;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {

        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
