/*
 * Puts the Google and Facebook sign-in SDKs behind one Callback. A start method stores the
 * callback and launches the provider's screen. The result comes back through the Activity's
 * onActivityResult, which this class routes by request code either to the Google handler or to the
 * Facebook CallbackManager. The outcome is reported as signedIn, signInCancelled or signInFailed.
 */
package com.belbetec.belbetec.ui.modules.auth.socialsignin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.domain.usecases.auth.SocialLoginUseCase;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;

import java.util.Arrays;

import javax.inject.Inject;

/**
 * Runs the Google or Facebook sign-in screen from the current Activity and hands the provider's
 * token (and, for Google, the server auth code and email) to the callback. The Activity must pass
 * its onActivityResult here.
 */
public class SocialSignInColaborator {

    /**
     * Request code matched in onActivityResult to tell the Google result apart from the Facebook
     * ones.
     */
    static final int GOOGLE_SIGN_IN_REQUEST_CODE = 9001;

    private final Activity activity;
    private final CallbackManager facebookCallbackManager = CallbackManager.Factory.create();
    /**
     * Holds the callback from the latest start call; a second start replaces it.
     */
    private Callback callback;

    @Inject
    public SocialSignInColaborator(@ActivityContext Context context) {
        this.activity = (Activity) context;
    }

    public void startGoogleSignIn(Callback callback) {
        this.callback = callback;
        // The same server client id is used for both the ID token and the server auth code, so
        // both are issued for one backend client.
        String serverClientId = activity.getString(R.string.google_sign_in_server_client_id);
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(serverClientId)
                .requestServerAuthCode(serverClientId)
                .build();
        activity.startActivityForResult(GoogleSignIn.getClient(activity, options).getSignInIntent(),
                GOOGLE_SIGN_IN_REQUEST_CODE);
    }

    public void startFacebookSignIn(Callback callback) {
        this.callback = callback;
        // Registered on every start, before logInWithReadPermissions, so the result of this login
        // has a handler when it comes back.
        LoginManager.getInstance().registerCallback(facebookCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // Facebook gives no server code and no email here; the server reads them from the
                // token.
                callback.signedIn(SocialLoginUseCase.TypeSocialLogin.FACEBOOK,
                        loginResult.getAccessToken().getToken(), null, null);
            }

            @Override
            public void onCancel() {
                callback.signInCancelled();
            }

            @Override
            public void onError(FacebookException error) {
                callback.signInFailed();
            }
        });
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("email", "public_profile"));
    }

    /**
     * Results of other requests are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == GOOGLE_SIGN_IN_REQUEST_CODE) {
            handleGoogleSignInResult(resultCode, data);
        } else {
            facebookCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void handleGoogleSignInResult(int resultCode, Intent data) {
        // No start call has set a callback, so there is no one to tell and the result is dropped.
        if (callback == null) {
            return;
        }
        // Any result other than OK, such as the user backing out, counts as a cancel, before the
        // intent is even parsed.
        if (resultCode != Activity.RESULT_OK) {
            callback.signInCancelled();
            return;
        }
        GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
        if (result.isSuccess()) {
            GoogleSignInAccount account = result.getSignInAccount();
            // Email, ID token and server auth code were all requested in startGoogleSignIn, so the
            // account carries all three for signedIn.
            callback.signedIn(SocialLoginUseCase.TypeSocialLogin.GOOGLE, account.getIdToken(),
                    account.getServerAuthCode(), account.getEmail());
        } else {
            callback.signInFailed();
        }
    }

    public interface Callback {
        void signedIn(SocialLoginUseCase.TypeSocialLogin typeSocialLogin, String token, String code, String email);

        void signInCancelled();

        void signInFailed();
    }
}
