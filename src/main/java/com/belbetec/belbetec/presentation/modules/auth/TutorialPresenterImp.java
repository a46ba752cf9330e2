/*
 * Handles the welcome screen's buttons. Login and registration each build an action command and
 * run it at once. A social button starts the provider's sign-in through the
 * SocialSignInColaborator, which reports back through one shared callback, and onActivityResult is
 * forwarded to that collaborator. On success the token goes to the social login use case without a
 * country. Its result then opens the logged zone, opens the country picker with the same sign-in
 * data, or goes to the base class's error handling.
 */
package com.belbetec.belbetec.presentation.modules.auth;

import android.content.Intent;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.error.SimpleDomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.auth.SocialLoginUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthActionCommandFactory;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.auth.socialsignin.SocialSignInColaborator;

import javax.inject.Inject;

/**
 * Presenter for the welcome screen. Login and registration open their screens. A social button
 * runs the provider's sign-in and then logs in with its token; a new user without a country is
 * sent to choose one.
 */
public class TutorialPresenterImp extends BasePresenterImp<TutorialPresenter.View> implements TutorialPresenter {

    /**
     * Null until attachView runs. performSocialLogin uses it, so the view must be attached before
     * a social button is tapped.
     */
    private View view;
    private final SocialLoginUseCase socialLoginUseCase;
    private final SocialSignInColaborator socialSignInColaborator;
    private final ActionCommandFactory actionCommandFactory;
    private final AuthActionCommandFactory authActionCommandFactory;

    @Inject
    public TutorialPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView, ErrorTranslator errorTranslator,
                                ActionCommandFactory actionCommandFactory, AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
                                SocialLoginUseCase socialLoginUseCase, SocialSignInColaborator socialSignInColaborator,
                                AuthActionCommandFactory authActionCommandFactory) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.socialLoginUseCase = socialLoginUseCase;
        this.socialSignInColaborator = socialSignInColaborator;
        // Kept here as well as in the base class, whose copy is private, so that the logged zone
        // can be opened after a login.
        this.actionCommandFactory = actionCommandFactory;
        this.authActionCommandFactory = authActionCommandFactory;
    }

    @Override
    public void attachView(View view) {
        this.view = view;
    }

    @Override
    public void clickedLogin() {
        authActionCommandFactory.createLoginActionCommand().execute();
    }

    @Override
    public void clickedRegister() {
        authActionCommandFactory.createRegistrationProcessEmailActionCommand().execute();
    }

    @Override
    public void onFacebookButtonTapped() {
        socialSignInColaborator.startFacebookSignIn(socialSignInCallback);
    }

    @Override
    public void onGooglePlusButtonTapped() {
        socialSignInColaborator.startGoogleSignIn(socialSignInCallback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the activity result on unchanged so the collaborator can finish a sign-in it
        // started.
        socialSignInColaborator.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * One callback serves both providers. The provider is told apart only by typeSocialLogin,
     * which is carried through to the login and to the country picker.
     */
    private final SocialSignInColaborator.Callback socialSignInCallback = new SocialSignInColaborator.Callback() {
        @Override
        public void signedIn(SocialLoginUseCase.TypeSocialLogin typeSocialLogin, String token, String code, String email) {
            performSocialLogin(typeSocialLogin, token, code, email);
        }

        @Override
        public void signInCancelled() {
            // The user closed the provider's screen: the welcome screen stays as it was.
        }

        // Only a generic message is shown, because the callback is given no reason for the
        // failure.
        @Override
        public void signInFailed() {
            showMessage(R.string.error_social_sign_in);
        }
    };

    private void performSocialLogin(SocialLoginUseCase.TypeSocialLogin typeSocialLogin, String token, String code, String email) {
        // The wait view is hidden first in both outcomes, so it does not stay over the logged zone
        // or the next screen.
        view.showWaitView();
        // No country: an existing user just logs in, a new one is told the country is needed.
        socialLoginUseCase.execute(typeSocialLogin, token, code, null, email, new SocialLoginUseCase.Callback() {
            @Override
            public void loginOk() {
                view.hideWaitView();
                actionCommandFactory.createLoggedZoneActionCommand().execute();
            }

            @Override
            public void loginError(DomainError error) {
                view.hideWaitView();
                if (isCountryCodeNeeded(error)) {
                    // Passes on the same type, token, code and email that this login used, so the
                    // country step starts from the same sign-in.
                    authActionCommandFactory.createSocialLoginSelectCountryActionCommand(typeSocialLogin, token, code, email).execute();
                } else {
                    handleDomainError(error);
                }
            }
        });
    }

    /**
     * True only for a SimpleDomainError of kind COUNTRY_CODE_NEEDED. Any other kind or error class
     * goes to handleDomainError.
     */
    private boolean isCountryCodeNeeded(DomainError error) {
        return error instanceof SimpleDomainError
                && ((SimpleDomainError) error).getKind() == SimpleDomainError.Kind.COUNTRY_CODE_NEEDED;
    }
}
