/*
 * Handles the email-and-password login screen: a login click stores the credentials in the
 * injected view model, validates them through the base presenter and, only if they are valid, runs
 * LoginEcuadorUseCase behind a wait view. Success executes the logged-zone action command. Two
 * specific SimpleDomainError kinds get their own dialogs, each with a button that opens an
 * external registration URL in the browser, and every other error goes to the shared domain error
 * handling. The recover button opens a password-recovery URL in the browser.
 */
package com.belbetec.belbetec.presentation.modules.auth;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.error.SimpleDomainError;
import com.belbetec.belbetec.domain.usecases.auth.LoginEcuadorUseCase;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.presentation.modules.auth.viewmodels.LoginEcuadorViewModel;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import javax.inject.Inject;

public class LoginEcuadorPresenterImp extends BasePresenterImp<LoginEcuadorPresenter.View> implements LoginEcuadorPresenter {


    private View view;
    private LoginEcuadorUseCase loginEcuadorUseCase;
    /**
     * Injected rather than built here; each click overwrites its email and password before
     * validation.
     */
    private LoginEcuadorViewModel loginEcuadorViewModel;
    private ActionCommandFactory actionCommandFactory;

    @Inject
    public LoginEcuadorPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView, ErrorTranslator errorTranslator,
                                    ActionCommandFactory actionCommandFactory, AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
                                    LoginEcuadorUseCase loginEcuadorUseCase, LoginEcuadorViewModel loginEcuadorViewModel) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.loginEcuadorUseCase = loginEcuadorUseCase;
        this.loginEcuadorViewModel = loginEcuadorViewModel;
        this.actionCommandFactory = actionCommandFactory;
    }

    @Override
    public void attachView(View view) {
        this.view = view;
    }


    @Override
    public void clikedLogin(String email, String password) {
        // Values are stored before validation so that sendLogin can later read them back from the
        // view model.
        fillViewModel(email, password);
        if (super.validateViewModelAndShowError(loginEcuadorViewModel)) {
            sendLogin();
        }
    }

    @Override
    public void clickedRecover() {
        // Opens a fixed recovery URL from resources; no use case or view state is involved.
        actionCommandFactory.createLaunchUrlInBrowserCommand(R.string.recover_urbapark_password_url).execute();
    }

    private void fillViewModel(String email, String password) {
        loginEcuadorViewModel.setEmail(email);
        loginEcuadorViewModel.setPassword(password);
    }

    private void sendLogin() {
        view.showWaitView();
        loginEcuadorUseCase.execute(loginEcuadorViewModel.getEmail(), loginEcuadorViewModel.getPassword(), new LoginEcuadorUseCase.Callback() {
            @Override
            public void loginOk() {
                view.hideWaitView();
                actionCommandFactory.createLoggedZoneActionCommand().execute();
            }

            @Override
            public void loginError(DomainError error) {
                view.hideWaitView();
                // The two specific checks run before the generic handler; an error that matches
                // neither kind, or is not a SimpleDomainError, falls through to handleDomainError.
                if (isUrbaparkPasswordLoginMissmatchError(error)) {
                    showUrbaparkPasswordLoginMissmatchError();
                } else if (isUserAlreadyRegisterOnBelbeTecAppError(error)) {
                    showUserAlreadyRegisterOnBelbeTecAppError(loginEcuadorViewModel.getEmail());
                } else {
                    // Qualified with the outer class because this runs inside the anonymous
                    // callback, where a plain super would refer to the callback's own superclass.
                    LoginEcuadorPresenterImp.super.handleDomainError(error);
                }
            }

            private boolean isUrbaparkPasswordLoginMissmatchError(DomainError error) {
                // The instanceof test guards the cast, so other DomainError types return false
                // instead of throwing.
                return error instanceof SimpleDomainError &&
                    ((SimpleDomainError) error).getKind() == SimpleDomainError.Kind.URBAPARK_PASSWORD_LOGIN_MISSMATCH;
            }

            private boolean isUserAlreadyRegisterOnBelbeTecAppError(DomainError error) {
                return error instanceof SimpleDomainError &&
                    ((SimpleDomainError) error).getKind() == SimpleDomainError.Kind.USER_ALREADY_REGISTER_ON_ELPARKINGAPP;
            }


            private void showUrbaparkPasswordLoginMissmatchError() {

                // The OK button only dismisses the dialog, while the second button opens the
                // registration URL in the browser.
                messageView.setMessage(R.string.error_urbapark_password_login_missmatch);
                messageView.addButton(R.string.ok, () -> {
                                messageView.dissmiss();
                });
                messageView.addButton(R.string.go_to_urbapark, () -> {
                    actionCommandFactory.createLaunchUrlInBrowserCommand(R.string.register_at_urbapark_url).execute();
                });
                messageView.show();
            }

            private void showUserAlreadyRegisterOnBelbeTecAppError(String email) {
                // The submitted email from the view model is passed with the message resource so
                // it can appear in the text.
                messageView.setMessage(R.string.error_user_already_register_on_elparkingapp, email);
                messageView.addButton(R.string.register, () -> {
                    actionCommandFactory.createLaunchUrlInBrowserCommand(R.string.register_at_urbapark_url).execute();
                });
                messageView.addButton(R.string.ok, () -> {
                    messageView.dissmiss();
                });
                messageView.show();
            }
        });
    }
}
