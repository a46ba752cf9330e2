// Stand-in for Google Play services' Auth entry point (com.google.android.gms.auth.api.Auth, from
// play-services-auth, which Maven Central does not serve). Only GoogleSignInApi is here.
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;

public final class Auth {

    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi.StandIn();

    private Auth() {
    }
}
