/*
 * Keeps the attached view and, when clickedFinish is called, tells that view to close; no use case
 * or data is read or written.
 */
package com.belbetec.belbetec.presentation.modules.account;

import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

import javax.inject.Inject;

/**
 * Confirmation that two factor authentication is on; closing it just finishes the screen.
 */
public class TwoFactorAuthSuccessfullyEnabledPresenterImp extends BasePresenterImp<TwoFactorAuthSuccessfullyEnabledPresenter.View>
        implements TwoFactorAuthSuccessfullyEnabledPresenter {

    /**
     * Set by attachView; clickedFinish depends on it, so it must not be called before the view is
     * attached.
     */
    private TwoFactorAuthSuccessfullyEnabledPresenter.View view;

    @Inject
    public TwoFactorAuthSuccessfullyEnabledPresenterImp(SdkErrorResolver sdkErrorResolver, MessageView messageView,
                                                        ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
                                                        AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase) {
        // Only the shared base dependencies are needed; this presenter adds no fields beyond the
        // view.
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
    }

    @Override
    public void attachView(TwoFactorAuthSuccessfullyEnabledPresenter.View view) {
        // Only stored; nothing is pushed on attach because this screen has no data to fill.
        this.view = view;
    }

    @Override
    public void clickedFinish() {
        view.finishView();
    }
}
