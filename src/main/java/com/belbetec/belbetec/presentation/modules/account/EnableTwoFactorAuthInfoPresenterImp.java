/*
 * Guards the way into the enable flow. On attach it needs a signed-in user, shows that user's
 * email, and asks GetTwoFactorAuthPreferencesUseCase for the current state behind the wait view.
 * If email codes are already on, a message ends the screen, and a failed check is handed to the
 * shared error handling with finishView as its follow-up. Otherwise the screen waits for Continue,
 * which runs the enable command and finishes itself.
 */
package com.belbetec.belbetec.presentation.modules.account;

import android.content.Context;

import com.belbetec.belbetec.R;
import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.domain.entities.TwoFactorAuthPreferences;
import com.belbetec.belbetec.domain.entities.User;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.account.GetTwoFactorAuthPreferencesUseCase;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.account.actioncommands.EnableTwoFactorAuthActionCommand;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import javax.inject.Inject;

/**
 * Explains two factor authentication with the address the codes go to. It first checks the
 * server: when it is already on there is nothing to turn on, so the user is told and the screen
 * closes. Continue opens the screen that turns it on.
 */
public class EnableTwoFactorAuthInfoPresenterImp extends BasePresenterImp<EnableTwoFactorAuthInfoPresenter.View>
        implements EnableTwoFactorAuthInfoPresenter {

    /**
     * Kept from attachView for the use case callbacks and for clickedContinue.
     */
    private EnableTwoFactorAuthInfoPresenter.View view;
    private final GetTwoFactorAuthPreferencesUseCase getTwoFactorAuthPreferencesUseCase;
    private final Identity identity;
    private final Context activityContext;

    @Inject
    public EnableTwoFactorAuthInfoPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
                                               ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
                                               AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
                                               GetTwoFactorAuthPreferencesUseCase getTwoFactorAuthPreferencesUseCase,
                                               Identity identity, @ActivityContext Context activityContext) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.getTwoFactorAuthPreferencesUseCase = getTwoFactorAuthPreferencesUseCase;
        this.identity = identity;
        this.activityContext = activityContext;
    }

    @Override
    public void attachView(EnableTwoFactorAuthInfoPresenter.View view) {
        this.view = view;
        User user = identity.getIdentity();
        // Without a signed-in user the screen closes before any request is made.
        if (user == null) {
            view.finishView();
            return;
        }
        // The email is filled in before the request starts, so the text is already there while the
        // wait view is up.
        view.fillTwoFactorAuthInfoWithSendingEmail(user.getEmail());
        view.showWaitView();
        getTwoFactorAuthPreferencesUseCase.execute(new GetTwoFactorAuthPreferencesUseCase.Callback() {
            @Override
            public void getTwoFactorAuthPreferencesOk(TwoFactorAuthPreferences twoFactorAuthPreferences) {
                view.hideWaitView();
                // A null result is treated like a false flag: no message, and the screen stays
                // open for Continue.
                if (twoFactorAuthPreferences != null && twoFactorAuthPreferences.isEnabledByEmail()) {
                    // The same close callback serves the OK button and cancel, so the screen ends
                    // however the message is dismissed.
                    MessageView.ButtonClickedCallback close = () -> view.finishView();
                    messageView.setMessage(R.string.two_factor_auth_already_enabled);
                    messageView.addButton(R.string.ok, close);
                    messageView.addOnCancelCallback(close);
                    messageView.show();
                }
            }

            @Override
            public void getTwoFactorAuthPreferencesError(DomainError error) {
                view.hideWaitView();
                // The error goes to the shared handler with finishView as its follow-up, rather
                // than leaving the screen open with an unknown state.
                handleDomainError(error, () -> view.finishView());
            }
        });
    }

    @Override
    public void clickedContinue() {
        // The enable command runs first, then this screen finishes, so it is not left behind the
        // next step.
        new EnableTwoFactorAuthActionCommand(activityContext).execute();
        view.finishView();
    }
}
