// Stand-in for Google Play services' GoogleSignIn (play-services-auth): gives the client that
// starts the sign-in screen. GoogleSignInOptions is the real one of play-services-base.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;

public final class GoogleSignIn {

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }
}
