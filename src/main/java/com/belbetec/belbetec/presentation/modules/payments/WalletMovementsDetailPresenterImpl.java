/*
 * Keeps one wallet id fixed for the presenter's lifetime. Attaching a view immediately asks it to
 * load that wallet's movements. A failure hides the wait view and passes an unknown-kind error to
 * the inherited domain-error handling, with view::finishView as the follow-up to run after
 * handling.
 */
package com.belbetec.belbetec.presentation.modules.payments;

import com.belbetec.belbetec.domain.error.SimpleDomainError;
import com.belbetec.belbetec.domain.usecases.auth.LogoutUseCase;
import com.belbetec.belbetec.presentation.modules.base.BasePresenterImp;
import com.belbetec.belbetec.presentation.modules.common.actioncommands.ActionCommandFactory;
import com.belbetec.belbetec.ui.components.showmessageview.MessageView;
import com.belbetec.belbetec.ui.errorhandling.errortranslator.ErrorTranslator;
import com.belbetec.belbetec.ui.errorhandling.sdkerrorresolver.SdkErrorResolver;
import com.belbetec.belbetec.ui.modules.auth.actioncommands.AuthFlowColaborator;

/**
 * Movements screen of one wallet: the embedded list loads them; when that fails the error is
 * shown and the screen closes.
 */
public class WalletMovementsDetailPresenterImpl extends BasePresenterImp<WalletMovementsDetailPresenter.View>
        implements WalletMovementsDetailPresenter {

    /**
     * Set only by attachView; errorLoadingMovementData dereferences it, so that method must come
     * after a view is attached or it throws NullPointerException.
     */
    private WalletMovementsDetailPresenter.View view;
    private final Long walletId;

    public WalletMovementsDetailPresenterImpl(SdkErrorResolver sdkErrorResolver, MessageView messageView,
            ErrorTranslator errorTranslator, ActionCommandFactory actionCommandFactory,
            AuthFlowColaborator authFlowColaborator, LogoutUseCase logoutUseCase,
            Long walletId) {
        super(sdkErrorResolver, messageView, errorTranslator, actionCommandFactory, authFlowColaborator, logoutUseCase);
        this.walletId = walletId;
    }

    @Override
    public void attachView(WalletMovementsDetailPresenter.View view) {
        this.view = view;
        // Loading starts on every attach, so attaching a view again reloads the movements.
        view.loadMovementForWallet(walletId);
    }

    @Override
    public void errorLoadingMovementData() {
        view.hideWaitView();
        handleDomainError(new SimpleDomainError(SimpleDomainError.Kind.UNKNOWN), view::finishView);
    }
}
