package com.belbetec.belbetec.presentation.modules.auth;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.auth.LoginUseCase;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.presentation.modules.auth.viewmodels.LoginInfo;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import javax.inject.Inject;

/**
 * Presenter for the two-factor step of a login: repeats the login of the given credentials with
 * the code the user typed. Asking for a new code repeats the login without a code, which makes
 * the server mail a new one.
 */
public class LoginWithTwoFactorAuthCodePresenterImp extends BasePresenterImp<LoginWithTwoFactorAuthCodePresenter.View>
        implements LoginWithTwoFactorAuthCodePresenter {

    private View view;
    private final LoginUseCase loginUseCase;
    private final ActionCommandFactory actionCommandFactory;
    private final LoginInfo loginInfo;

    @Inject
    public LoginWithTwoFactorAuthCodePresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView, ErrorTranslator errorTranslator,
                                                  ActionCommandFactory actionCommandFactory, AuthFlowColaborator authFlowColaborator,
                                                  LogoutUseCase logoutUseCase, LoginUseCase loginUseCase, LoginInfo loginInfo) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.loginUseCase = loginUseCase;
        this.actionCommandFactory = actionCommandFactory;
        this.loginInfo = loginInfo;
    }

    @Override
    public void attachView(View view) {
        this.view = view;
        view.fillTwoFactorAuthInfoWithSendingEmail(loginInfo.getEmail());
    }

    @Override
    public void clickedNext(String twoFactorAuthCode) {
        String code = twoFactorAuthCode != null ? twoFactorAuthCode.trim() : "";
        if (code.isEmpty()) {
            showMessage(R.string.validate_two_factor_auth_code_empty);
            return;
        }
        view.showWaitView();
        loginUseCase.execute(loginInfo.getEmail(), loginInfo.getPassword(), code, new LoginCallback() {
            @Override
            public void loginError(DomainError error) {
                view.hideWaitView();
                // A wrong or expired code is shown and the typed code is cleared for a new try.
                view.clearTwoFactorAuthCodeView();
                handleDomainError(error);
            }
        });
    }

    @Override
    public void clickedResendCode() {
        view.showWaitView();
        loginUseCase.execute(loginInfo.getEmail(), loginInfo.getPassword(), null, new LoginCallback() {
            @Override
            public void loginError(DomainError error) {
                view.hideWaitView();
                handleDomainError(error);
            }
        });
    }

    /**
     * Common outcomes of both attempts: a login goes to the logged zone, and a request for a code
     * means a new code was mailed.
     */
    private abstract class LoginCallback implements LoginUseCase.Callback {

        @Override
        public void loginOk() {
            view.hideWaitView();
            actionCommandFactory.createLoggedZoneActionCommand().execute();
        }

        @Override
        public void twoFactorAuthCodeRequired() {
            view.hideWaitView();
            view.clearTwoFactorAuthCodeView();
            messageView.setMessage(R.string.two_factor_auth_code_sent, loginInfo.getEmail());
            messageView.addButton(R.string.ok);
            messageView.show();
        }
    }
}
