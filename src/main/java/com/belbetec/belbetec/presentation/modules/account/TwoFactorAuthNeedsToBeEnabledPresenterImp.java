/*
 * Reads the logged-in user from the injected identity when the view attaches, and either shows
 * that user's email on the notice or closes the screen at once when there is no user.
 * clickedEnable2fa reuses the stored view, so attachView has to run before any click is handled.
 */
package com.belbetec.belbetec.presentation.modules.account;

import android.content.Context;

import com.belbetec.belbetec.di.ActivityContext;
import com.belbetec.belbetec.domain.entities.User;
import com.belbetec.belbetec.domain.model.Identity;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;
import com.belbetec.belbetec.ui.modules.account.actioncommands.EnableTwoFactoAuthInfoActionCommand;

import javax.inject.Inject;

/**
 * Tells the user that two factor authentication has to be on, showing the address the codes go
 * to, and opens the enabling flow in place of this notice.
 */
public class TwoFactorAuthNeedsToBeEnabledPresenterImp extends BasePresenterImp<TwoFactorAuthNeedsToBeEnabledPresenter.View>
        implements TwoFactorAuthNeedsToBeEnabledPresenter {

    /**
     * Set in attachView; null until then.
     */
    private TwoFactorAuthNeedsToBeEnabledPresenter.View view;
    /**
     * Source of the current user; read once per attach, not cached here.
     */
    private final Identity identity;
    private final Context activityContext;

    @Inject
    public TwoFactorAuthNeedsToBeEnabledPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
                                                     ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
                                                     AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
                                                     Identity identity, @ActivityContext Context activityContext) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.identity = identity;
        this.activityContext = activityContext;
    }

    @Override
    public void attachView(TwoFactorAuthNeedsToBeEnabledPresenter.View view) {
        this.view = view;
        User user = identity.getIdentity();
        // Without a user there is no email to show, so the screen closes instead of rendering an
        // empty notice.
        if (user == null) {
            view.finishView();
            return;
        }
        view.fillTwoFactorAuthInfoWithSendingEmail(user.getEmail());
    }

    @Override
    public void clickedEnable2fa() {
        // The command runs before finishView, while the activity behind activityContext is still
        // open.
        new EnableTwoFactoAuthInfoActionCommand(activityContext).execute();
        view.finishView();
    }
}
