/*
 * Creates ActionCommand objects, each of which opens one logged-out screen from the injected
 * Activity when executed. Nothing starts at creation: a command only captures its arguments, and
 * the screen opens when execute is called, so a command can be built in one place and run later.
 * Screens that need data get it as intent extras under the target Activity's own PARAM_ keys; the
 * login and two-factor commands hand that job to LoginActionCommand and
 * LoginWithTwoFactorAuthCodeActionCommand.
 */
package com.belbetec.belbetec.ui.modules.auth.actioncommands;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.domain.usecases.auth.SocialLoginUseCase;
import com.belbetec.belbetec.presentation.modules.auth.viewmodels.AlreadyRegisteredInfo;
import com.belbetec.belbetec.presentation.modules.auth.viewmodels.LoginInfo;
import com.belbetec.belbetec.presentation.modules.auth.viewmodels.NewUserRegistrationViewModel;
import com.belbetec.belbetec.ui.modules.auth.LoginEcuadorActivity;
import com.belbetec.belbetec.ui.modules.auth.RegistrationProcessEmailActivity;
import com.belbetec.belbetec.ui.modules.auth.RegistrationProcessPasswordActivity;
import com.belbetec.belbetec.ui.modules.auth.RegistrationProcessUserInfoActivity;
import com.belbetec.belbetec.ui.modules.auth.SocialLoginSelectCountryActivity;
import com.belbetec.belbetec.ui.modules.base.actioncommands.ActionCommand;

import javax.inject.Inject;

/**
 * Builds the commands that move between the logged-out screens (login, two-factor code,
 * registration steps, social login country), each started from the current Activity.
 */
public class AuthActionCommandFactory {

    private final Activity activity;

    @Inject
    public AuthActionCommandFactory(@ActivityContext Context context) {
        // The injected context must be an Activity: every command starts a screen from it.
        this.activity = (Activity) context;
    }

    /**
     * The three overloads differ only in what they pass to LoginActionCommand: nothing, a
     * LoginInfo, or an AlreadyRegisteredInfo.
     */
    public ActionCommand createLoginActionCommand() {
        return new LoginActionCommand(activity);
    }

    public ActionCommand createLoginActionCommand(LoginInfo loginInfo) {
        return new LoginActionCommand(activity, loginInfo);
    }

    public ActionCommand createLoginActionCommand(AlreadyRegisteredInfo alreadyRegisteredInfo) {
        return new LoginActionCommand(activity, alreadyRegisteredInfo);
    }

    public ActionCommand createLoginWithTwoFactorAuthCodeActionCommand(LoginInfo loginInfo) {
        return new LoginWithTwoFactorAuthCodeActionCommand(activity, loginInfo);
    }

    /**
     * No extras here, in line with LoginEcuadorActivity building its module without arguments.
     */
    public ActionCommand createLoginEcuadorActionCommand() {
        return () -> activity.startActivity(new Intent(activity, LoginEcuadorActivity.class));
    }

    public ActionCommand createRegistrationProcessEmailActionCommand() {
        return () -> activity.startActivity(new Intent(activity, RegistrationProcessEmailActivity.class));
    }

    /**
     * The registration view model reaches the next step as this extra under the target Activity's
     * key; the password step below follows the same pattern.
     */
    public ActionCommand createRegistrationProcessUserInfoActionCommand(NewUserRegistrationViewModel newUserRegistrationViewModel) {
        return () -> {
            Intent intent = new Intent(activity, RegistrationProcessUserInfoActivity.class);
            intent.putExtra(RegistrationProcessUserInfoActivity.PARAM_NEW_USER_VIEWMODEL, newUserRegistrationViewModel);
            activity.startActivity(intent);
        };
    }

    public ActionCommand createRegistrationProcessPasswordActionCommand(NewUserRegistrationViewModel newUserRegistrationViewModel) {
        return () -> {
            Intent intent = new Intent(activity, RegistrationProcessPasswordActivity.class);
            intent.putExtra(RegistrationProcessPasswordActivity.PARAM_NEW_USER_VIEWMODEL, newUserRegistrationViewModel);
            activity.startActivity(intent);
        };
    }

    /**
     * Opens the country choice that completes the first social login of a new user.
     */
    public ActionCommand createSocialLoginSelectCountryActionCommand(SocialLoginUseCase.TypeSocialLogin typeSocialLogin,
                                                                     String socialToken, String socialCode, String email) {
        // All four values go in as separate extras and may be null, as with a Facebook sign-in,
        // where SocialSignInColaborator reports no code and no email.
        return () -> {
            Intent intent = new Intent(activity, SocialLoginSelectCountryActivity.class);
            intent.putExtra(SocialLoginSelectCountryActivity.PARAM_SOCIAL_TYPE, typeSocialLogin);
            intent.putExtra(SocialLoginSelectCountryActivity.PARAM_SOCIAL_TOKEN, socialToken);
            intent.putExtra(SocialLoginSelectCountryActivity.PARAM_SOCIAL_CODE, socialCode);
            intent.putExtra(SocialLoginSelectCountryActivity.PARAM_EMAIL, email);
            activity.startActivity(intent);
        };
    }
}
