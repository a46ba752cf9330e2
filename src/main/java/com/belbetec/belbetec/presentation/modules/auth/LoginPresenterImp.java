/*
 * Drives the email and password login screen. On attach it prefills the fields, preferring login
 * info over an already-registered email. A login tap trims the email, validates it with the
 * password through a view model, and calls the login use case without a code; success opens the
 * logged zone, a two-factor request opens the code step with the credentials, and errors go to the
 * base class handler. A recovery tap follows the same validate, wait and call path and confirms
 * the mailed email in a message.
 */
package com.belbetec.belbetec.presentation.modules.auth;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LoginUseCase;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.domain.usecases.auth.RecoverPasswordUseCase;
import com.belbetec.belbetec.presentation.modules.auth.viewmodels.AlreadyRegisteredInfo;
import com.belbetec.belbetec.presentation.modules.auth.viewmodels.EmailViewModel;
import com.belbetec.belbetec.presentation.modules.auth.viewmodels.LoginInfo;
import com.belbetec.belbetec.presentation.modules.auth.viewmodels.LoginEcuadorViewModel;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthActionCommandFactory;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import javax.inject.Inject;

/**
 * Presenter for the email and password login. The screen opens filled with the login info (back
 * from the two-factor step) or with the email a registration found already registered; both may
 * be null. A login of an account with two-factor authentication goes on to the code screen.
 */
public class LoginPresenterImp extends BasePresenterImp<LoginPresenter.View> implements LoginPresenter {

    /**
     * Set only by attachView; every click and callback uses it, so the view must be attached
     * before any tap.
     */
    private View view;
    private final LoginUseCase loginUseCase;
    private final RecoverPasswordUseCase recoverPasswordUseCase;
    /**
     * Reused for each login tap: its email and password are overwritten, validated, and then read
     * back for the request.
     */
    private final LoginEcuadorViewModel loginViewModel;
    /**
     * Holds the trimmed recovery email between validation and the request.
     */
    private final EmailViewModel recoverPasswordEmailViewModel;
    private final ActionCommandFactory actionCommandFactory;
    private final AuthActionCommandFactory authActionCommandFactory;
    /**
     * May be null, like loginInfo below; it fills only the email and is used only when loginInfo
     * is null.
     */
    private final AlreadyRegisteredInfo alreadyRegisteredInfo;
    private final LoginInfo loginInfo;

    @Inject
    public LoginPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView, ErrorTranslator errorTranslator,
                             ActionCommandFactory actionCommandFactory, AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
                             LoginUseCase loginUseCase, RecoverPasswordUseCase recoverPasswordUseCase,
                             LoginEcuadorViewModel loginViewModel, EmailViewModel recoverPasswordEmailViewModel,
                             AuthActionCommandFactory authActionCommandFactory,
                             AlreadyRegisteredInfo alreadyRegisteredInfo, LoginInfo loginInfo) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.loginUseCase = loginUseCase;
        this.recoverPasswordUseCase = recoverPasswordUseCase;
        this.loginViewModel = loginViewModel;
        this.recoverPasswordEmailViewModel = recoverPasswordEmailViewModel;
        this.actionCommandFactory = actionCommandFactory;
        this.authActionCommandFactory = authActionCommandFactory;
        this.alreadyRegisteredInfo = alreadyRegisteredInfo;
        this.loginInfo = loginInfo;
    }

    @Override
    public void attachView(View view) {
        this.view = view;
        // Login info wins: when both are present the password is prefilled too and the
        // already-registered email is ignored.
        if (loginInfo != null) {
            view.fillEmail(loginInfo.getEmail());
            view.fillPassword(loginInfo.getPassword());
        } else if (alreadyRegisteredInfo != null) {
            view.fillEmail(alreadyRegisteredInfo.getEmail());
        }
    }

    @Override
    public void clickedLogin(String email, String password) {
        // Only the email is trimmed; the password is kept exactly as typed, so leading or trailing
        // spaces stay part of it.
        loginViewModel.setEmail(trim(email));
        loginViewModel.setPassword(password);
        // Only a passing validation sends the login, using the values as stored in the view model.
        if (validateViewModelAndShowError(loginViewModel)) {
            sendLogin(loginViewModel.getEmail(), loginViewModel.getPassword());
        }
    }

    /**
     * Shows the wait view before the call; each of the three outcomes below hides it first, before
     * navigating or reporting.
     */
    private void sendLogin(String email, String password) {
        view.showWaitView();
        // A null code asks for a plain login; an account with two-factor authentication answers
        // with twoFactorAuthCodeRequired instead of loginOk.
        loginUseCase.execute(email, password, null, new LoginUseCase.Callback() {
            @Override
            public void loginOk() {
                view.hideWaitView();
                actionCommandFactory.createLoggedZoneActionCommand().execute();
            }

            @Override
            public void twoFactorAuthCodeRequired() {
                view.hideWaitView();
                // The email and password are passed on so the code step can repeat the same login
                // with the code.
                authActionCommandFactory.createLoginWithTwoFactorAuthCodeActionCommand(new LoginInfo(email, password)).execute();
            }

            @Override
            public void loginError(DomainError error) {
                view.hideWaitView();
                handleDomainError(error);
            }
        });
    }

    @Override
    public void clickedRecoverPassword(String email) {
        recoverPasswordEmailViewModel.setEmail(trim(email));
        if (validateViewModelAndShowError(recoverPasswordEmailViewModel)) {
            sendRecoverPassword(recoverPasswordEmailViewModel.getEmail());
        }
    }

    /**
     * Same pattern as sendLogin: the wait view goes on here and is hidden again in either
     * callback.
     */
    private void sendRecoverPassword(String email) {
        view.showWaitView();
        recoverPasswordUseCase.execute(email, new RecoverPasswordUseCase.Callback() {
            @Override
            public void recoverPasswordOk() {
                view.hideWaitView();
                // The trimmed email is shown in the confirmation, with a single OK button that has
                // no action attached.
                messageView.setMessage(R.string.recover_password_email_sent, email);
                messageView.addButton(R.string.ok);
                messageView.show();
            }

            @Override
            public void recoverPasswordError(DomainError error) {
                view.hideWaitView();
                handleDomainError(error);
            }
        });
    }

    /**
     * Null-tolerant trim: null stays null, so validation sees a missing email rather than an empty
     * one; e.g. "  abc " becomes "abc".
     */
    private String trim(String text) {
        return text != null ? text.trim() : null;
    }
}
