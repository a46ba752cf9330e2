/*
 * Checks the three password fields locally, then hands the current and new password to the change
 * password use case. Success hides the wait view and closes the screen; failure goes to the base
 * class's domain error handling. A local check that fails shows a string resource message and
 * never reaches the use case.
 */
package com.belbetec.belbetec.presentation.modules.account;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.usecases.account.ChangePasswordUseCase;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import javax.inject.Inject;

/**
 * Changes the password once the three fields are filled and the new one is repeated alike; the
 * server checks the current password.
 * The screen closes when the change is done.
 */
public class ChangePasswordPresenterImp extends BasePresenterImp<ChangePasswordPresenter.View> implements ChangePasswordPresenter {

    private ChangePasswordPresenter.View view;
    private final ChangePasswordUseCase changePasswordUseCase;

    @Inject
    public ChangePasswordPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            ChangePasswordUseCase changePasswordUseCase) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.changePasswordUseCase = changePasswordUseCase;
    }

    @Override
    public void attachView(ChangePasswordPresenter.View view) {
        this.view = view;
    }

    @Override
    public void clickedChangedPassword(String currentPassword, String newPassword, String newPasswordConfirmation) {
        // Emptiness is checked first, which also guarantees that newPassword is non-null for the
        // equals call below. A field of only spaces counts as empty.
        if (isEmpty(currentPassword) || isEmpty(newPassword) || isEmpty(newPasswordConfirmation)) {
            showMessage(R.string.validate_password_empty);
            return;
        }
        // The comparison is exact and untrimmed: "abc " and "abc" do not match, though neither
        // counts as empty.
        if (!newPassword.equals(newPasswordConfirmation)) {
            showMessage(R.string.validate_passwords_not_match);
            return;
        }
        view.showWaitView();
        // The passwords are sent as typed, without trimming.
        changePasswordUseCase.execute(currentPassword, newPassword, new ChangePasswordUseCase.Callback() {
            @Override
            public void changePasswordOk() {
                view.hideWaitView();
                view.finishView();
            }

            @Override
            public void changePasswordError(DomainError error) {
                view.hideWaitView();
                handleDomainError(error);
            }
        });
    }

    /**
     * Null-safe blank check: null, "" and "   " all count as empty.
     */
    private boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
