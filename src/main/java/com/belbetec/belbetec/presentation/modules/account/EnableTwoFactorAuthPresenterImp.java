/*
 * Runs the last step of turning on email codes. Attach checks for a signed-in user and shows the
 * address the codes go to. Enable calls EnableTwoFactorAuthByEmailUseCase behind the wait view.
 * Its callback either runs the success command and finishes this screen, or hands the error to the
 * shared handler and keeps the screen for another try.
 */
package com.belbetec.belbetec.presentation.modules.account;

import android.content.Context;

import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.domain.entities.User;
import com.belbetec.belbetec.domain.error.DomainError;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.account.EnableTwoFactorAuthByEmailUseCase;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.account.actioncommands.TwoFactorAuthSuccessfullyEnabledActionCommand;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import javax.inject.Inject;

/**
 * Shows the address the codes will go to and turns two factor authentication on when asked. On
 * success the confirmation screen opens in place of this one.
 */
public class EnableTwoFactorAuthPresenterImp extends BasePresenterImp<EnableTwoFactorAuthPresenter.View>
        implements EnableTwoFactorAuthPresenter {

    /**
     * Stored in attachView and used by the enable callbacks, so clickedEnable depends on an
     * earlier attach.
     */
    private EnableTwoFactorAuthPresenter.View view;
    private final EnableTwoFactorAuthByEmailUseCase enableTwoFactorAuthByEmailUseCase;
    private final Identity identity;
    private final Context activityContext;

    @Inject
    public EnableTwoFactorAuthPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
                                           ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
                                           AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
                                           EnableTwoFactorAuthByEmailUseCase enableTwoFactorAuthByEmailUseCase,
                                           Identity identity, @ActivityContext Context activityContext) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.enableTwoFactorAuthByEmailUseCase = enableTwoFactorAuthByEmailUseCase;
        this.identity = identity;
        this.activityContext = activityContext;
    }

    @Override
    public void attachView(EnableTwoFactorAuthPresenter.View view) {
        this.view = view;
        User user = identity.getIdentity();
        // With no signed-in user there is no address to show, so the screen closes at once.
        if (user == null) {
            view.finishView();
            return;
        }
        view.fillTwoFactorAuthInfoWithSendingEmail(user.getEmail());
    }

    @Override
    public void clickedEnable() {
        // The wait view goes up before the request and is hidden first in both callbacks.
        view.showWaitView();
        enableTwoFactorAuthByEmailUseCase.execute(new EnableTwoFactorAuthByEmailUseCase.Callback() {
            @Override
            public void enableTwoFactorAuthOk() {
                view.hideWaitView();
                // The success command is built on the activity context and run before this screen
                // finishes.
                new TwoFactorAuthSuccessfullyEnabledActionCommand(activityContext).execute();
                view.finishView();
            }

            @Override
            public void enableTwoFactorAuthError(DomainError error) {
                view.hideWaitView();
                // The screen stays open after an error, so Enable can be pressed again.
                handleDomainError(error);
            }
        });
    }
}
