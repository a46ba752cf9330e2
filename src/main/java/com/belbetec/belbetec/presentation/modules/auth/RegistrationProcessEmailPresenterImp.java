/*
 * Drives the email step of registration. A next tap trims and validates the email, then asks the
 * use case whether it is registered, showing a wait view meanwhile. Not registered opens the user
 * info step with a new registration view model holding only the email; registered in this app
 * shows a message offering login with that email; any other answer is reported as registered in
 * another app. Use case errors go to the base class handler.
 */
package com.belbetec.belbetec.presentation.modules.auth;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.User;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.error.SimpleDomainError;
import com.belbetec.belbetec.domain.usecases.auth.IsEmailRegisteredUseCase;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.presentation.modules.auth.viewmodels.AlreadyRegisteredInfo;
import com.belbetec.belbetec.presentation.modules.auth.viewmodels.EmailViewModel;
import com.belbetec.belbetec.presentation.modules.auth.viewmodels.NewUserRegistrationViewModel;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthActionCommandFactory;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import javax.inject.Inject;

/**
 * Presenter for the first registration step. A valid email that has no account starts the new
 * user's data and goes on to the next step; an email registered in this app offers its login, and
 * one registered in another app is told so.
 */
public class RegistrationProcessEmailPresenterImp extends BasePresenterImp<RegistrationProcessEmailPresenter.View>
        implements RegistrationProcessEmailPresenter {

    /**
     * Set by attachView and used by every later call, so attaching must come first.
     */
    private View view;
    /**
     * Receives the trimmed email and is validated before any server call.
     */
    private final EmailViewModel emailViewModel;
    private final IsEmailRegisteredUseCase isEmailRegisteredUseCase;
    private final AuthActionCommandFactory authActionCommandFactory;

    @Inject
    public RegistrationProcessEmailPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView, ErrorTranslator errorTranslator,
                                                ActionCommandFactory actionCommandFactory, AuthFlowColaborator authFlowColaborator,
                                                LogoutUseCase logoutUseCase, EmailViewModel emailViewModel,
                                                IsEmailRegisteredUseCase isEmailRegisteredUseCase,
                                                AuthActionCommandFactory authActionCommandFactory) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.emailViewModel = emailViewModel;
        this.isEmailRegisteredUseCase = isEmailRegisteredUseCase;
        this.authActionCommandFactory = authActionCommandFactory;
    }

    @Override
    public void attachView(View view) {
        this.view = view;
    }

    @Override
    public void clickNext(String email) {
        // Null stays null and is left to the validation; any other email loses surrounding spaces.
        emailViewModel.setEmail(email != null ? email.trim() : null);
        // Only a valid email reaches the server check.
        if (validateViewModelAndShowError(emailViewModel)) {
            checkEmailRegistered(emailViewModel.getEmail());
        }
    }

    private void checkEmailRegistered(String email) {
        // The wait view is hidden in both callbacks before anything is shown or opened.
        view.showWaitView();
        isEmailRegisteredUseCase.execute(email, new IsEmailRegisteredUseCase.Callback() {
            @Override
            public void isEmailRegisteredOk(User.RegisteredInApp registeredInApp) {
                view.hideWaitView();
                switch (registeredInApp) {
                    case NOT_REGISTERED:
                        goToUserInfoStep(email);
                        break;
                    case REGISTERED_IN_THIS_APP:
                        showEmailAlreadyRegistered(email);
                        break;
                    // Every value other than the two above is reported as an account of another
                    // app, through the same handler as server errors.
                    default:
                        handleDomainError(new SimpleDomainError(SimpleDomainError.Kind.USER_ALREADY_REGISTER_ON_OTHER_APP));
                        break;
                }
            }

            @Override
            public void isEmailRegisteredError(DomainError error) {
                view.hideWaitView();
                handleDomainError(error);
            }
        });
    }

    /**
     * Starts a new registration object per tap; the email is its only field set here, and the
     * later steps fill the rest.
     */
    private void goToUserInfoStep(String email) {
        NewUserRegistrationViewModel newUserRegistrationViewModel = new NewUserRegistrationViewModel();
        newUserRegistrationViewModel.setEmail(email);
        authActionCommandFactory.createRegistrationProcessUserInfoActionCommand(newUserRegistrationViewModel).execute();
    }

    /**
     * Two buttons: log in, which also closes this screen, and cancel, which has no action and
     * leaves this screen open.
     */
    private void showEmailAlreadyRegistered(String email) {
        messageView.setMessage(R.string.registration_email_already_registered, email);
        messageView.addButton(R.string.label_log_in, () -> {
            // The login opens with this email, and registration is left.
            authActionCommandFactory.createLoginActionCommand(new AlreadyRegisteredInfo(email)).execute();
            view.finishView();
        });
        messageView.addButton(R.string.cancel);
        messageView.show();
    }
}
