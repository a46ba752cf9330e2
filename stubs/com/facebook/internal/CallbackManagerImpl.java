// Stand-in for the Facebook SDK's CallbackManagerImpl (com.facebook.internal). A RESULT_OK from the
// login screen hands back an account: its token is the result intent's extra "token", or
// "facebook:" + the extra "email" ("facebook.user@example.com" when neither is given). Any other
// result code is a cancelled login.
package com.facebook.internal;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

public class CallbackManagerImpl implements CallbackManager {

    public static final String EXTRA_TOKEN = "token";
    public static final String EXTRA_EMAIL = "email";
    private static final String DEFAULT_EMAIL = "facebook.user@example.com";

    private FacebookCallback<LoginResult> loginCallback;

    public void registerLoginCallback(FacebookCallback<LoginResult> loginCallback) {
        this.loginCallback = loginCallback;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != LoginManager.LOGIN_REQUEST_CODE || loginCallback == null) {
            return false;
        }
        if (resultCode == Activity.RESULT_OK) {
            loginCallback.onSuccess(new LoginResult(new AccessToken(tokenFrom(data))));
        } else {
            loginCallback.onCancel();
        }
        return true;
    }

    private String tokenFrom(Intent data) {
        String token = data != null ? data.getStringExtra(EXTRA_TOKEN) : null;
        if (token != null) {
            return token;
        }
        String email = data != null ? data.getStringExtra(EXTRA_EMAIL) : null;
        return "facebook:" + (email != null ? email : DEFAULT_EMAIL);
    }
}
