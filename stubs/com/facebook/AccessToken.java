// Stand-in for the Facebook SDK's AccessToken (com.facebook.AccessToken): the token of the account
// the stand-in login hands back.
package com.facebook;

public class AccessToken {

    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
