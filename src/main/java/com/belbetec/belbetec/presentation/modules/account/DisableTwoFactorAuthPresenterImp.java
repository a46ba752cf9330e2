/*
 * Runs the email-code flow for turning two factor authentication off through one use case called
 * in two ways: with a null code to have a code mailed, and with the typed code to confirm.
 * attachView reads the signed-in user, shows their email and requests the first code; without a
 * user it closes the screen at once. DisableCallback supplies the shared outcomes, and each call
 * overrides only what differs.
 */
package com.belbetec.belbetec.presentation.modules.account;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.entities.User;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.account.DisableTwoFactorAuthByEmailUseCase;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import javax.inject.Inject;

/**
 * Turns two factor authentication off with a code mailed to the user. A code is asked for when the
 * screen opens and again on resend; a wrong or expired code is shown and cleared for a new try.
 */
public class DisableTwoFactorAuthPresenterImp extends BasePresenterImp<DisableTwoFactorAuthPresenter.View>
        implements DisableTwoFactorAuthPresenter {

    private DisableTwoFactorAuthPresenter.View view;
    private final DisableTwoFactorAuthByEmailUseCase disableTwoFactorAuthByEmailUseCase;
    private final Identity identity;
    /**
     * Kept from attachView so the resend message can name the address the code went to.
     */
    private String email;

    @Inject
    public DisableTwoFactorAuthPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            DisableTwoFactorAuthByEmailUseCase disableTwoFactorAuthByEmailUseCase, Identity identity) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.disableTwoFactorAuthByEmailUseCase = disableTwoFactorAuthByEmailUseCase;
        this.identity = identity;
    }

    @Override
    public void attachView(DisableTwoFactorAuthPresenter.View view) {
        this.view = view;
        User user = identity.getIdentity();
        // No user means no address to mail to, so the screen closes and no code is requested.
        if (user == null) {
            view.finishView();
            return;
        }
        email = user.getEmail();
        view.fillTwoFactorAuthInfoWithSendingEmail(email);
        requestCode(false);
    }

    @Override
    public void clickedNext(String code) {
        // A null code is treated as empty and the code is trimmed, so "  " shows the empty-code
        // message and never reaches the use case.
        String twoFactorAuthCode = code != null ? code.trim() : "";
        if (twoFactorAuthCode.isEmpty()) {
            showMessage(R.string.validate_two_factor_auth_code_empty);
            return;
        }
        view.showWaitView();
        // If the use case answers with twoFactorAuthCodeSent instead of success, the inherited
        // handling hides the wait view and clears the field.
        disableTwoFactorAuthByEmailUseCase.execute(twoFactorAuthCode, new DisableCallback() {
            @Override
            public void disableTwoFactorAuthError(DomainError error) {
                view.hideWaitView();
                view.clearTwoFactorAuthCodeView();
                handleDomainError(error);
            }
        });
    }

    @Override
    public void clickedResendCode() {
        requestCode(true);
    }

    /**
     * Asks the server to mail a code; on a resend the user is told that a new one is on its way.
     */
    private void requestCode(boolean resend) {
        view.showWaitView();
        // Passing null here asks for a code to be mailed, while clickedNext passes the typed code
        // instead. The first send and every resend share this path.
        disableTwoFactorAuthByEmailUseCase.execute(null, new DisableCallback() {
            @Override
            public void twoFactorAuthCodeSent() {
                view.hideWaitView();
                view.clearTwoFactorAuthCodeView();
                // The first send when the screen opens stays silent. Only a resend shows a message
                // that names the email, built with its text and an OK button and then shown.
                if (resend) {
                    messageView.setMessage(R.string.two_factor_auth_code_sent, email);
                    messageView.addButton(R.string.ok);
                    messageView.show();
                }
            }

            @Override
            public void disableTwoFactorAuthError(DomainError error) {
                view.hideWaitView();
                // A failed request leaves the code field as it is, unlike a failed confirmation,
                // which clears it.
                handleDomainError(error);
            }
        });
    }

    /**
     * Base for both calls' callbacks. Success closes the screen, and a sent code hides the wait
     * view and clears the field. Each subclass adds the error handling it needs.
     */
    private abstract class DisableCallback implements DisableTwoFactorAuthByEmailUseCase.Callback {

        @Override
        public void disableTwoFactorAuthOk() {
            view.hideWaitView();
            view.finishView();
        }

        @Override
        public void twoFactorAuthCodeSent() {
            view.hideWaitView();
            view.clearTwoFactorAuthCodeView();
        }
    }
}
