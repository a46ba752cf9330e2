// Stand-in for Google Play services' GoogleSignInApi (play-services-auth, which Maven Central does
// not serve). It reads the signed-in account from the sign-in screen's result intent. The
// stand-in result carries the account in the extras "email", "idToken" and "serverAuthCode"; a
// missing extra takes a stand-in value made from the email ("google.user@example.com" when no
// email is given), so any result intent hands back an account. A null intent is a failed sign-in.
// The account is the real GoogleSignInAccount of play-services-base, built through its
// package-private constructor, which is why this stand-in lives in the same package.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import java.util.ArrayList;

public interface GoogleSignInApi {

    String EXTRA_EMAIL = "email";
    String EXTRA_ID_TOKEN = "idToken";
    String EXTRA_SERVER_AUTH_CODE = "serverAuthCode";

    GoogleSignInResult getSignInResultFromIntent(Intent data);

    final class StandIn implements GoogleSignInApi {

        private static final String DEFAULT_EMAIL = "google.user@example.com";

        @Override
        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            if (data == null) {
                return new GoogleSignInResult(null);
            }
            String email = data.getStringExtra(EXTRA_EMAIL);
            if (email == null) {
                email = DEFAULT_EMAIL;
            }
            String idToken = data.getStringExtra(EXTRA_ID_TOKEN);
            if (idToken == null) {
                idToken = "google:" + email;
            }
            String serverAuthCode = data.getStringExtra(EXTRA_SERVER_AUTH_CODE);
            if (serverAuthCode == null) {
                serverAuthCode = "google-code:" + email;
            }
            // (version, id, idToken, email, displayName, photoUrl, serverAuthCode, expiration,
            // obfuscatedIdentifier, grantedScopes, givenName, familyName)
            GoogleSignInAccount account = new GoogleSignInAccount(3, email, idToken, email, null, null, serverAuthCode,
                    0L, email, new ArrayList<>(), null, null);
            return new GoogleSignInResult(account);
        }
    }
}
