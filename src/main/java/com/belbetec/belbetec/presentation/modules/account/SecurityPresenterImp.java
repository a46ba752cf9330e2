/*
 * Splits its work between two calls. attachView needs a signed-in user and shows the email the
 * codes go to. onStart asks GetTwoFactorAuthPreferencesUseCase for the current state behind the
 * wait view and sets the switch from it. Switch changes never update state here; they only run the
 * enable or disable command, and the next onStart reads the result back. A failed read is handed
 * to the shared handler with finishView as its follow-up.
 */
package com.belbetec.belbetec.presentation.modules.account;

import android.content.Context;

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
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.account.actioncommands.DisableTwoFactorAuthActionCommand;
import com.belbetec.belbetec.ui.modules.account.actioncommands.EnableTwoFactoAuthInfoActionCommand;

import javax.inject.Inject;

/**
 * Shows whether two factor authentication is on, reloading it on every start. Switching it on
 * opens the enabling flow and switching it off the screen that asks for the mailed code; the
 * switch shows the server's state again when the user comes back.
 */
public class SecurityPresenterImp extends BasePresenterImp<SecurityPresenter.View> implements SecurityPresenter {

    /**
     * Set in attachView. onStart and its callbacks use it, so attach has to come first.
     */
    private SecurityPresenter.View view;
    private final GetTwoFactorAuthPreferencesUseCase getTwoFactorAuthPreferencesUseCase;
    private final Identity identity;
    private final Context activityContext;

    @Inject
    public SecurityPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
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
    public void attachView(SecurityPresenter.View view) {
        this.view = view;
        User user = identity.getIdentity();
        // Without a signed-in user the screen closes and no email is shown.
        if (user == null) {
            view.finishView();
            return;
        }
        view.fillTwoFactorAuthInfoWithSendingEmail(user.getEmail());
    }

    @Override
    public void onStart() {
        // Each start makes a new request and shows the wait view until it answers.
        view.showWaitView();
        getTwoFactorAuthPreferencesUseCase.execute(new GetTwoFactorAuthPreferencesUseCase.Callback() {
            @Override
            public void getTwoFactorAuthPreferencesOk(TwoFactorAuthPreferences twoFactorAuthPreferences) {
                view.hideWaitView();
                // The switch takes the server value, replacing whatever position the user last
                // left it in.
                view.fillTwoFactorAuthActive(twoFactorAuthPreferences.isEnabledByEmail());
            }

            @Override
            public void getTwoFactorAuthPreferencesError(DomainError error) {
                view.hideWaitView();
                // A failed read is passed to the shared handler with finishView as its follow-up.
                handleDomainError(error, () -> view.finishView());
            }
        });
    }

    @Override
    public void switchTwoFactorAuthChange(boolean active) {
        // The switch value picks the command: true starts the enable information flow and false
        // the disable flow. Neither changes the switch itself.
        if (active) {
            new EnableTwoFactoAuthInfoActionCommand(activityContext).execute();
        } else {
            new DisableTwoFactorAuthActionCommand(activityContext).execute();
        }
    }
}
